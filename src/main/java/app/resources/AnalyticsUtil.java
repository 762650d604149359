/*
 * Implements both tracker interfaces on top of the inherited trackEvent(category, action, event,
 * level). Every overload picks a category and, unless one is given, the INFO level, then
 * delegates. Overloads that add keys (state screen, service id, screen class) first copy the
 * caller's event, so the caller's map is left unchanged. The connectivity methods ask
 * ConnectivityManager: through NetworkCapabilities from API 23 (M) onward, and through NetworkInfo
 * before that.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.util.Map;

import javax.inject.Inject;

/**
 * The app's analytics tracker. Events go through {@link AnalyticsManager#trackEvent}; actions
 * without a category are tracked under "App", screen views under "Screen" with the screen name
 * as action.
 */
public class AnalyticsUtil extends AnalyticsManager implements AnalyticsTracker, AnalyticsTracker2 {

    /**
     * These category names become both the logcat prefix and the "category" property. For example,
     * track("login") reaches AnalyticsManager with category "App" and a null event, so the logged
     * line is "App | login" and the tracked properties hold only category=App.
     */
    private static final String CATEGORY_APP = "App";
    private static final String CATEGORY_SCREEN = "Screen";
    private static final String CATEGORY_STATE = "State";
    private static final String CATEGORY_ATTRIBUTES = "Attributes";

    @Inject
    public AnalyticsUtil(Context context) {
        super(context);
    }

    @Override
    public void track(String action) {
        trackEvent(CATEGORY_APP, action, null, Log.INFO);
    }

    @Override
    public void track(String action, AnalyticsEvent event) {
        trackEvent(CATEGORY_APP, action, event, Log.INFO);
    }

    @Override
    public void track(String action, AnalyticsEvent event, int level) {
        // The level passes through unchanged here; AnalyticsManager clamps it to the range
        // Log.VERBOSE (2) to Log.ASSERT (7). So a level of 0 is logged as VERBOSE and a level of
        // 99 as ASSERT.
        trackEvent(CATEGORY_APP, action, event, level);
    }

    @Override
    public void track(String category, String action, AnalyticsEvent event) {
        trackEvent(category, action, event, Log.INFO);
    }

    @Override
    public void track(Activity activity, AnalyticsEvent event) {
        // The screen name is the activity's simple class name, so an activity of class
        // MainActivity is tracked with action "MainActivity". The three-argument trackScreen then
        // also adds its fully qualified class name under "screen_class".
        trackScreen(activity, screenName(activity), event);
    }

    @Override
    public void trackEvent(String action, AnalyticsEvent event) {
        trackEvent(CATEGORY_APP, action, event, Log.INFO);
    }

    @Override
    public void trackEvent(String category, String action, AnalyticsEvent event) {
        trackEvent(category, action, event, Log.INFO);
    }

    @Override
    public void trackEvent(Map<String, String> payload, String action) {
        // fromParams copies the payload, so removing "category" leaves the caller's map untouched,
        // and a null payload gives an empty event. For example, {"category":"promo","id":"7"} with
        // action "open" is logged as "promo | open {id=7}". It is tracked with category=promo and
        // id=7, because AnalyticsManager puts the category back as a property. Without a
        // "category" key the category is "App".
        AnalyticsEvent event = AnalyticsEvent.fromParams(payload);
        Object category = event.params.remove("category");
        trackEvent(category != null ? category.toString() : CATEGORY_APP, action, event, Log.INFO);
    }

    @Override
    public void trackEventWithLevel(String category, String action, AnalyticsEvent event, int level) {
        trackEvent(category, action, event, level);
    }

    @Override
    public void trackAction(String category, String action, AnalyticsEvent event) {
        trackEvent(category, action, event, Log.INFO);
    }

    @Override
    public void trackAction(String action) {
        trackEvent(CATEGORY_APP, action, null, Log.INFO);
    }

    @Override
    public void trackAttributes(String name, AnalyticsEvent event) {
        trackEvent(CATEGORY_ATTRIBUTES, name, event, Log.INFO);
    }

    @Override
    public void trackState(Object screen, String state, AnalyticsEvent event) {
        // The copy shields the caller's event. "screen" is put after the copy, so it replaces any
        // "screen" key the caller had set. When the screen is a String, it is used as the name as
        // it stands.
        AnalyticsEvent stateEvent = copy(event);
        stateEvent.params.put("screen", screenName(screen));
        trackEvent(CATEGORY_STATE, state, stateEvent, Log.INFO);
    }

    @Override
    public void trackServiceEvent(String serviceId, String action, AnalyticsEvent event) {
        AnalyticsEvent serviceEvent = copy(event);
        // When there is a service id, it becomes both the category and the "service" parameter.
        // With a null id, the category falls back to "App" and no "service" key is added.
        if (serviceId != null) {
            serviceEvent.params.put("service", serviceId);
        }
        trackEvent(serviceId != null ? serviceId : CATEGORY_APP, action, serviceEvent, Log.INFO);
    }

    @Override
    public void sendEvent(String action, AnalyticsEvent event) {
        trackEvent(CATEGORY_APP, action, event, Log.INFO);
    }

    @Override
    public void logEvent(String action) {
        trackEvent(CATEGORY_APP, action, null, Log.INFO);
    }

    @Override
    public void logEvent(String action, AnalyticsEvent event) {
        trackEvent(CATEGORY_APP, action, event, Log.INFO);
    }

    @Override
    public void logScreenEvent(String screenName, String action, AnalyticsEvent event) {
        trackEvent(screenName, action, event, Log.INFO);
    }

    @Override
    public void trackScreen(Object screen) {
        // This overload goes straight to the String overload with a null event, so unlike the
        // three-argument form it adds no "screen_class". A null screen gives a null action, which
        // AnalyticsManager logs and then skips sending to the SDK.
        trackScreen(screenName(screen), null);
    }

    @Override
    public void trackScreen(Object screen, String screenName, AnalyticsEvent event) {
        AnalyticsEvent screenEvent = copy(event);
        // "screen_class" is put even for a null screen. AnalyticsManager sends a null value as
        // JSONObject.NULL. An explicit screenName takes priority over the name taken from the
        // class.
        screenEvent.params.put("screen_class", screen != null ? screen.getClass().getName() : null);
        trackScreen(screenName != null ? screenName : screenName(screen), screenEvent);
    }

    @Override
    public void trackScreen(String screenName, AnalyticsEvent event) {
        trackEvent(CATEGORY_SCREEN, screenName, event, Log.INFO);
    }

    public void trackScreen(Activity activity, AnalyticsEvent event) {
        trackScreen(activity, screenName(activity), event);
    }

    public void trackScreenName(Activity activity, String screenName, AnalyticsEvent event) {
        trackScreen(activity, screenName, event);
    }

    /** Tracks the view of an activity under its class name. */
    public void logScreen(Activity activity) {
        // A null activity is ignored here. Passing it to trackScreen(Object) instead would still
        // write a log line with a null action.
        if (activity != null) {
            trackScreen(activity, screenName(activity), null);
        }
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // On API 23 and later, only the active network's capabilities count.
        // NET_CAPABILITY_INTERNET says the network is meant to reach the internet; VALIDATED is
        // not required.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = manager.getActiveNetwork();
            NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // Before API 23, the active NetworkInfo decides; a null NetworkInfo means not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public Integer getConnectivityType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = manager.getActiveNetwork();
            NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
            if (capabilities == null) {
                return 0;
            }
            // Wi-Fi and Ethernet are checked before cellular, so a network that reports both
            // transports returns 1.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return 1;
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return 2;
            }
            return 0;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return 1;
        }
        // Any other connected type returns 0, such as a VPN or Bluetooth network. So 0 does not
        // mean that isConnected() is false.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 0;
    }

    /**
     * Makes a new event with the same key/value pairs in the same insertion order. The values
     * themselves are shared, not cloned. A null event gives an empty copy.
     */
    private static AnalyticsEvent copy(AnalyticsEvent event) {
        AnalyticsEvent copy = new AnalyticsEvent();
        if (event != null) {
            copy.params.putAll(event.params);
        }
        return copy;
    }

    /**
     * A String is taken as the name itself. Any other object gives its simple class name, which is
     * empty for anonymous classes. Null gives a null name.
     */
    private static String screenName(Object screen) {
        if (screen == null) {
            return null;
        }
        return screen instanceof String ? (String) screen : screen.getClass().getSimpleName();
    }
}
