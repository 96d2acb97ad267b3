/*
 * Runs a small reactive application that exercises the library. It has a JSON endpoint with date
 * and long values, an endpoint that reads the exchange from the Reactor context, an endpoint that
 * throws for the global handler, and an annotated WebSocket echo handler.
 */
package example;

import java.time.LocalDateTime;
import java.util.Date;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.reactive.socket.WebSocketHandler;
import org.springframework.web.reactive.socket.WebSocketSession;
import org.springframework.web.server.ServerWebExchange;
import reactor.core.publisher.Mono;

import sh.rime.reactor.web.annotations.WebSocketMapping;

/**
 * 示例应用
 */
@RestController
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    public record Values(Date date, LocalDateTime time, long id, Long boxedId) {
    }

    @GetMapping("/values")
    public Values values() {
        // Date(0) is the epoch instant. The tests expect it rendered with a +08:00 offset and both
        // long fields written as JSON strings.
        return new Values(new Date(0), LocalDateTime.of(2026, 1, 2, 3, 4, 5), 9007199254740993L, 9007199254740993L);
    }

    @GetMapping("/path")
    public Mono<String> path() {
        // The exchange is found only if the context filter stored it; a missing key makes get
        // throw and fails the request.
        return Mono.deferContextual(context -> Mono.just(
                context.<ServerWebExchange>get(ServerWebExchange.class).getRequest().getPath().value()));
    }

    @GetMapping("/fail")
    public String fail(@RequestParam String reason) {
        // The reason text becomes the response message through the global exception handler.
        throw new IllegalStateException(reason);
    }

    /**
     * 回显每条文本消息
     */
    @Component
    @WebSocketMapping("/echo")
    public static class EchoHandler implements WebSocketHandler {

        @Override
        public Mono<Void> handle(WebSocketSession session) {
            // Each received message is answered on the same session with a text message carrying
            // its payload.
            return session.send(session.receive().map(message -> session.textMessage(message.getPayloadAsText())));
        }

    }

}
