package app.resources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an API read whose answer is kept under the named cache group, such as "hgw_devices"; a
 * call marked {@link CacheEvict} with the same group drops it. Runtime retention keeps it readable
 * from the Retrofit invocation of a request.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CacheStore {

    /**
     * The cache group.
     */
    String value();
}
