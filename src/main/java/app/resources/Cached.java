package app.resources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an API read whose answer belongs to the named cache group. Runtime retention keeps it
 * readable from the Retrofit invocation of a request.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Cached {

    /**
     * The cache group, such as "consents".
     */
    String group();
}
