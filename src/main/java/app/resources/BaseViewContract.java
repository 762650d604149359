package app.resources;

/**
 * View side of a screen, bound to its presenter; the same calls as {@link BaseView2}.
 *
 * @param <P> the presenter type
 */
public interface BaseViewContract<P> extends BaseView2<P> {
}
