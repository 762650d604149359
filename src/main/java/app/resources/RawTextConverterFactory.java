package app.resources;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads an answer that a server API declares as a String (for example the home gateway's
 * Response&lt;String&gt; calls) as the answer's text, whatever JSON it holds; the caller parses it.
 * Every other type is left to the converters after this one.
 */
public final class RawTextConverterFactory extends Converter.Factory {

    public static RawTextConverterFactory create() {
        return new RawTextConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return ResponseBody::string;
    }
}
