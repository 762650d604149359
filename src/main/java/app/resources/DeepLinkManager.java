package app.resources;

import android.app.Activity;
import android.content.Intent;

import com.airbnb.deeplinkdispatch.DeepLinkResult;
import com.meldalio.oneapp.auth.deeplink.AuthDeepLinkDelegate;
import com.meldalio.oneapp.auth.deeplink.AuthDeeplinkModuleLoader;
import com.meldalio.oneapp.homegateway.deeplink.HomeGatewayDeepLinkModuleLoader;

import java.util.Arrays;

/**
 * Opens the app's deep links: the home-gateway and auth routes, through the deep-link dispatch
 * (AuthDeepLinkDelegate). A link no route serves opens the app's start instead.
 */
public class DeepLinkManager {
    private final AuthDeepLinkDelegate delegate = new AuthDeepLinkDelegate(
            Arrays.asList(new HomeGatewayDeepLinkModuleLoader(), new AuthDeeplinkModuleLoader()));

    public boolean supportsUri(String uri) {
        return delegate.supportsUri(uri);
    }

    public DeepLinkResult dispatchFrom(Activity activity, Intent intent) {
        DeepLinkResult result = delegate.dispatchFrom(activity, intent);
        if (!result.isSuccessful()) {
            Intent start = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (start != null) {
                activity.startActivity(start);
            }
        }
        return result;
    }
}
