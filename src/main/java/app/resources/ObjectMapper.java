package app.resources;

final class ObjectMapper implements Function {
    private final AuthPresenter handler;
    private final Observable3 source;

    public ObjectMapper(AuthPresenter authPresenter, Observable3 observable) {
        handler = authPresenter;
        source = observable;
    }

    @Override
    public final Object apply(Object obj) {
        // The incoming item is dropped, and the stored source goes to access$5500 instead.
        return AuthPresenter.access$5500(handler, source);
    }
}
