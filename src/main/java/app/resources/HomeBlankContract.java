package app.resources;

import android.content.Context;

/**
 * The blank home: a host screen with no content of its own.
 */
public final class HomeBlankContract {
    private HomeBlankContract() {
    }

    public interface View extends BaseView2<HomeBlankPresenter> {
    }

    public static final class HomeBlankInteractor extends BaseInteractor<HomeBlankPresenter> {
    }

    public static final class HomeBlankRouter extends ContextRouter {
        public HomeBlankRouter(Context context) {
            super(context);
        }
    }
}
