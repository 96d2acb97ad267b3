package example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.test.web.reactive.server.WebTestClient;
import reactor.core.publisher.Mono;
import reactor.netty.http.client.HttpClient;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExampleApplicationTests {

    @Autowired
    private WebTestClient client;

    @LocalServerPort
    private int port;

    @Test
    void valuesAreWrittenAsText() {
        client.get().uri("/values").exchange().expectBody(String.class).isEqualTo("{\"date\":\"1970-01-01T08:00:00.000+08:00\","
                + "\"time\":\"2026-01-02T03:04:05\",\"id\":\"9007199254740993\",\"boxedId\":\"9007199254740993\"}");
    }

    @Test
    void pathIsReadFromTheContext() {
        client.get().uri("/path").exchange().expectBody(String.class).isEqualTo("/path");
    }

    @Test
    void echoAnswersAtItsMapping() {
        assertEquals("hi", HttpClient.create().websocket().uri("ws://localhost:" + port + "/echo")
                .handle((in, out) -> out.sendString(Mono.just("hi")).then().thenMany(in.receive().asString()))
                .blockFirst());
    }

}
