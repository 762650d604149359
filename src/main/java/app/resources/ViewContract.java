package app.resources;

/**
 * The view and the handler of an add-on's summary page.
 */
public final class ViewContract {

    /** The page, bound to the handler of type P. */
    public interface Typed<P> extends BaseView2<P> {
    }

    /** What the page's links ask of its presenter. */
    public interface Handler extends MvpPresenter {
        void onDetailsClicked();
    }
}
