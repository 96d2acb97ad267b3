/*
 * Answers any exception a controller raises with the configured HTTP status and a JSON body
 * holding only the message. The handler stays active unless shore.exception.enable is set to
 * false.
 */
package sh.rime.reactor.web.handler;

import java.util.Collections;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import sh.rime.reactor.web.properties.GlobalExceptionProperties;

/**
 * 全局异常处理
 */
@RestControllerAdvice
@RequiredArgsConstructor
@EnableConfigurationProperties(GlobalExceptionProperties.class)
@ConditionalOnProperty(prefix = "shore.exception", name = "enable", matchIfMissing = true)
public class GlobalExceptionHandler {

    /**
     * Supplies the status code; the example test sets it to 503 through shore.exception.http-code.
     */
    private final GlobalExceptionProperties properties;

    @ExceptionHandler(Exception.class)
    public ResponseEntity<Map<String, String>> handle(Exception exception) {
        // A null exception message still yields a body, because singletonMap accepts a null value.
        return ResponseEntity.status(properties.getHttpCode()).body(Collections.singletonMap("message", exception.getMessage()));
    }

}
