package app.resources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an API call that changes what the named cache groups hold (see
 * {@link CacheManager#invalidateGroup}), so they must be dropped once the call succeeds. Runtime
 * retention keeps it readable from the Retrofit invocation of a request.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ClearCache {

    /**
     * The cache groups, such as "profile" or "bills".
     */
    String[] value();
}
