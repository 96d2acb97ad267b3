/*
 * Registers one ReactorContextWebFilter bean so that WebFlux adds it to the web filter chain.
 */
package sh.rime.reactor.web.autoconfigure;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import sh.rime.reactor.web.filter.ReactorContextWebFilter;

/**
 * No bean method here calls another, so the configuration class is not proxied.
 */
@Configuration(proxyBeanMethods = false)
public class ReactorContextWebFilterAutoConfigure {

    @Bean
    public ReactorContextWebFilter reactorContextWebFilter() {
        return new ReactorContextWebFilter();
    }

}
