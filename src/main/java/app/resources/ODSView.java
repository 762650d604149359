package app.resources;

/**
 * A view of a screen section that is driven by its own presenter.
 *
 * @param <P> the presenter type
 */
public interface ODSView<P> extends BaseView2<P> {
}
