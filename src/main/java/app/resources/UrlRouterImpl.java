/*
 * Opens a URL with a generic VIEW intent from the router's context.
 */
package app.resources;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.resources.UrlScreenContracts.UrlRouter;

public final class UrlRouterImpl extends ContextRouter implements UrlRouter {
    public UrlRouterImpl(Context context) {
        super(context);
    }

    @Override
    public final void openUrl(String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            this.mContext.startActivity(intent);
        } catch (NullPointerException | ActivityNotFoundException exception) {
            Logger.log(exception);
        }
    }
}
