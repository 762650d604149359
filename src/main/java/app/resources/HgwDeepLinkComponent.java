package app.resources;

import com.meldalio.oneapp.deeplink.homegateway.HgwDeepLinkActivity;

/**
 * Injects the home-gateway deep-link screen.
 */
public interface HgwDeepLinkComponent {
    void inject(HgwDeepLinkActivity activity);
}
