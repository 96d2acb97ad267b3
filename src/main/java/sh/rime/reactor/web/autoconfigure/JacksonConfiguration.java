/*
 * Sets up Jackson JSON output only when ObjectMapper is on the classpath, and is ordered before
 * Spring Boot's own Jackson auto-configuration. The primary ObjectMapper is built from the
 * injected Jackson2ObjectMapperBuilder. It writes dates as text rather than epoch numbers, uses
 * the China locale and GMT+8, and registers JavaTimeModule so java.time types serialize. A
 * separate customizer bean registers string serializers for long values on builders it is applied
 * to.
 */
package sh.rime.reactor.web.autoconfigure;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.util.Locale;
import java.util.TimeZone;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.jackson.Jackson2ObjectMapperBuilderCustomizer;
import org.springframework.boot.autoconfigure.jackson.JacksonAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;

/**
 * @description jackson 配置
 *
 */
@ConditionalOnClass({ObjectMapper.class})
@Configuration
@AutoConfigureBefore({JacksonAutoConfiguration.class})
public class JacksonConfiguration {

    /**
     * json 序列化 mapper
     * @return 对象映射器
     */
    @Bean
    @Primary
    public ObjectMapper serializingObjectMapper(Jackson2ObjectMapperBuilder builder) {
        // java.util.Date values are written as text rather than epoch numbers,
        // using the China locale and GMT+8.
        return builder
                .featuresToDisable(
                        SerializationFeature.WRITE_DATES_AS_TIMESTAMPS
                )
                .locale(Locale.CHINA)
                .timeZone(TimeZone.getTimeZone("GMT+8"))
                .modules(
                        new JavaTimeModule()
                ).build();
    }

    /**
     * <p>将 long / Long 类型统一序列化为字符串</p>
     * @return Jackson2ObjectMapperBuilder 定制器
     */
    @Bean
    public Jackson2ObjectMapperBuilderCustomizer jackson2ObjectMapperBuilderCustomizer() {
        // The lambda registers ToStringSerializer for long values, so 9007199254740993 is written
        // as the JSON string "9007199254740993" and stays exact for clients that parse JSON
        // numbers as doubles, which lose precision above 2^53.
        return jacksonObjectMapperBuilder -> {
            // Jackson looks serializers up by exact class, so primitive long and boxed Long need
            // separate registrations.
            jacksonObjectMapperBuilder.serializerByType(long.class, ToStringSerializer.instance);
            jacksonObjectMapperBuilder.serializerByType(Long.class, ToStringSerializer.instance);
        };
    }

}
