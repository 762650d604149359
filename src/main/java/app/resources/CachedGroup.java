package app.resources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an API read whose answer belongs to the named cache group (such as "profile" or
 * "service_details"). Runtime retention keeps it readable from the Retrofit invocation of a
 * request.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CachedGroup {

    /**
     * The cache group the answer is stored in.
     */
    String value();
}
