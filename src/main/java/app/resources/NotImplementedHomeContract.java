package app.resources;

/**
 * The placeholder home tab for a menu destination the app does not offer yet.
 */
public final class NotImplementedHomeContract {
    private NotImplementedHomeContract() {
    }

    public interface View extends BaseView2<Presenter> {
    }

    public interface Presenter extends MvpPresenter {
    }

    /**
     * The tab shows a fixed text and has no actions, so its presenter only follows the tab's
     * lifecycle.
     */
    public static final class TabPresenter extends BasePresenter<View, BaseRouter, BaseInteractor<Presenter>> implements Presenter {
        public TabPresenter(View view) {
            super(view, new BaseRouter(view.getViewContext()), new BaseInteractor<>());
        }
    }
}
