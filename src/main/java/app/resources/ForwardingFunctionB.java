package app.resources;

final class ForwardingFunctionB implements Function {
    private final LoginService delegate;

    public ForwardingFunctionB(LoginService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object apiResponse) {
        // Throws ClassCastException unless the argument is an ApiResponse or null.
        return delegate.saveCookies((ApiResponse) apiResponse);
    }
}
