package app.resources;

/**
 * Presenter contract of a screen.
 */
public interface MvpPresenter extends BaseView {

    interface MvpView<P> extends BaseView2<P> {
    }

    interface MvpActions extends MvpPresenter {
        void onCloseClicked();
    }
}
