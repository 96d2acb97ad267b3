/*
 * Stores the current exchange in the Reactor context that the rest of the filter chain subscribes
 * with, so handlers such as the example's /path endpoint can read it through Mono.deferContextual.
 */
package sh.rime.reactor.web.filter;

import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;
import reactor.core.publisher.Mono;

/**
 * 将当前 ServerWebExchange 写入 Reactor 上下文的过滤器
 */
public class ReactorContextWebFilter implements WebFilter {

    @Override
    public Mono<Void> filter(ServerWebExchange exchange, WebFilterChain chain) {
        return chain.filter(exchange).contextWrite(context -> context.put(ServerWebExchange.class, exchange));
    }

}
