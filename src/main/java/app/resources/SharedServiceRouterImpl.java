package app.resources;

import android.content.Context;

/**
 * Opens the links of the shared services page.
 */
public final class SharedServiceRouterImpl extends BaseRouter implements SharedServiceContract.Router {
    public SharedServiceRouterImpl(Context context) {
        super(context);
    }

    @Override
    public void navigate(String url, String subServiceId) {
        openUrl(url);
    }
}
