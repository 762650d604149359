package app.resources;

import android.content.Context;

/**
 * The router base of the screens built on BasePresenter2 (BaseRouter's).
 */
public class BaseRouter2 extends BaseRouter {
    public BaseRouter2(Context context) {
        super(context);
    }
}
