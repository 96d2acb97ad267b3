/*
 * Registers each bean annotated with @WebSocketMapping as a handler under that annotation's path,
 * so the example's echo handler answers at /echo.
 */
package sh.rime.reactor.web.autoconfigure;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.web.reactive.HandlerMapping;
import org.springframework.web.reactive.handler.SimpleUrlHandlerMapping;

import sh.rime.reactor.web.annotations.WebSocketMapping;

/**
 * 将 @WebSocketMapping 标注的处理器映射到其路径
 */
@Configuration(proxyBeanMethods = false)
public class WebSocketMappingAutoConfigure {

    @Bean
    public HandlerMapping webSocketHandlerMapping(ApplicationContext context) {
        // Paths map to bean names, which the mapping resolves to beans. If two beans share a path,
        // only the one iterated last is kept.
        Map<String, String> urlMap = new HashMap<>();
        for (String name : context.getBeanNamesForAnnotation(WebSocketMapping.class)) {
            urlMap.put(context.findAnnotationOnBean(name, WebSocketMapping.class).value(), name);
        }
        // Highest precedence lets these paths win over other handler mappings.
        return new SimpleUrlHandlerMapping(urlMap, Ordered.HIGHEST_PRECEDENCE);
    }

}
