package app.resources;

/**
 * View contract of a screen whose presenter drives it through a module.
 *
 * @param <P> the presenter type
 */
public interface BaseModule<P> extends BaseView2<P> {
}
