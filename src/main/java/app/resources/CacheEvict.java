package app.resources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an API call after which the named cache groups no longer hold valid answers. Runtime
 * retention keeps it readable from the Retrofit invocation of a request.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CacheEvict {

    /**
     * The cache group, such as "consents"; empty when the groups are given as {@link #value()}.
     */
    String group() default "";

    /**
     * The cache groups, when a call invalidates several, such as "hgw_devices" and "hgw_rules".
     */
    String[] value() default {};
}
