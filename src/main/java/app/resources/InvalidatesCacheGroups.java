package app.resources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an API call that changes what the named cache groups hold, so they must be dropped once
 * the call succeeds. The names match the {@link CachedGroup} values exactly. Runtime retention
 * keeps it readable from the Retrofit invocation of a request.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface InvalidatesCacheGroups {

    /**
     * The cache groups, such as "profile" or "service_details".
     */
    String[] value();
}
