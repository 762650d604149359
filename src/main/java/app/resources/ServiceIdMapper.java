/*
 * Shared stateless Function that casts each item to ImsiResponse and returns its service id; any
 * other type throws ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.ImsiResponse;

import io.reactivex.functions.Function;

final class ServiceIdMapper implements Function {
    public static final ServiceIdMapper INSTANCE = new ServiceIdMapper();

    public ServiceIdMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((ImsiResponse) obj).getServiceId();
    }
}
