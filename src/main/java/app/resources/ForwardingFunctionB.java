package app.resources;

import io.reactivex.functions.Function;
import retrofit2.Response;

final class ForwardingFunctionB implements Function {
    private final LoginService delegate;

    public ForwardingFunctionB(LoginService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object apiResponse) {
        // Throws ClassCastException unless the argument is a Response or null.
        return delegate.saveCookies((Response) apiResponse);
    }
}
