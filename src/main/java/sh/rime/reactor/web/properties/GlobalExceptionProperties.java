/*
 * Holds the settings under the shore.exception prefix, bound through Lombok setters; enable
 * defaults to true and httpCode defaults to 200.
 */
package sh.rime.reactor.web.properties;

import lombok.Getter;
import lombok.Setter;

import org.springframework.boot.context.properties.ConfigurationProperties;

@Setter
@Getter
@ConfigurationProperties("shore.exception")
public class GlobalExceptionProperties {

    /**
     * 是否启用 Shore 内置异常处理
     */
    private Boolean enable = true;

    /**
     * 设置默认 status code
     */
    private int httpCode = 200;

}
