/*
 * Starts the example on a random port and checks each feature over real connections: JSON value
 * formatting, reading the exchange from the context, the echo endpoint, and the configured error
 * status.
 */
package example;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.test.web.reactive.server.WebTestClient;
import reactor.core.publisher.Mono;
import reactor.netty.http.client.HttpClient;

/**
 * Setting the status to 503 lets the exception test tell the configured code apart from a default
 * one.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "shore.exception.http-code=503")
class ExampleApplicationTests {

    @Autowired
    private WebTestClient client;

    /**
     * The WebSocket client is built separately, so it needs the actual port.
     */
    @LocalServerPort
    private int port;

    @Test
    void valuesAreWrittenAsText() {
        // Expects the epoch Date at +08:00, the LocalDateTime without an offset, and both the
        // primitive and the boxed long as strings.
        client.get().uri("/values").exchange().expectBody(String.class).isEqualTo("{\"date\":\"1970-01-01T08:00:00.000+08:00\","
                + "\"time\":\"2026-01-02T03:04:05\",\"id\":\"9007199254740993\",\"boxedId\":\"9007199254740993\"}");
    }

    @Test
    void pathIsReadFromTheContext() {
        client.get().uri("/path").exchange().expectBody(String.class).isEqualTo("/path");
    }

    @Test
    void echoAnswersAtItsMapping() {
        // Sends one text frame, then takes the first frame received and expects the same text
        // back.
        assertThat(HttpClient.create().websocket().uri("ws://localhost:" + port + "/echo")
                .handle((in, out) -> out.sendString(Mono.just("hi")).then().thenMany(in.receive().asString()))
                .blockFirst()).isEqualTo("hi");
    }

    @Test
    void exceptionAnswersTheConfiguredStatus() {
        client.get().uri("/fail?reason=boom").exchange().expectStatus().isEqualTo(503)
                .expectBody(String.class).isEqualTo("{\"message\":\"boom\"}");
    }

}
