/*
 * Gets the advertising id and limit-ad-tracking state by trying two paths in order. The first is
 * the direct binder path in AdIdFetcher; if that throws, the client class is called through
 * ReflectionHelper. If neither produces a result, it returns an AdIdInfo with an empty id and a
 * flag of -1.
 */
package app.resources;

import android.content.Context;
import android.text.TextUtils;

public final class AdvertisingInfoHelper {

    /**
     * Fetch advertising id and limit ad tracking state of the device.
     * The id is null if none was returned.
     * <pre> * Avoid calling this method on main thread</pre>
     *
     * @param context Context
     * @return ad_id and limit ad tracking state
     */
    public static AdIdFetcher.AdIdInfo getAdvertisingInfo(Context context) {
        // These are the defaults returned when both paths fail: an empty id, and -1 as the
        // no-result value for the flag.
        String advertisingId = "";
        int limitTracking = -1;
        try {
            return AdIdFetcher.fetchAdvertisingInfo(context);
        }catch(Exception e){
            try {
                Class idClasses[] = {Context.class};
                Object joinArgs[] = {context};
                final String className = "com.google.android.gms.ads.identifier.AdvertisingIdClient";
                final String methodName = "getAdvertisingIdInfo";
                // This is a static call (null target) to getAdvertisingIdInfo(Context), looked up
                // by name so the class is not referenced at compile time.
                final Object adInfo =
                        ReflectionHelper.invokeMethod(null, className, methodName, idClasses, joinArgs);
                if (adInfo != null) {
                    advertisingId = (String) ReflectionHelper
                            .invokeMethod(adInfo, null, "getId", null, null);
                    // An empty id becomes null on this path, so callers see null rather than "".
                    if (TextUtils.isEmpty(advertisingId)) {
                        advertisingId = null;
                    }
                    final boolean optOutState =
                            (boolean) ReflectionHelper
                                    .invokeMethod(adInfo, null, "isLimitAdTrackingEnabled", null, null);
                    // Converts the boolean to the int form used by the direct path: true gives 1
                    // and false gives 0.
                    limitTracking = optOutState ? 1 : 0;
                    return new AdIdFetcher.AdIdInfo(advertisingId, limitTracking);
                } else {
                    Logger2.log("It is advised that you add ----> com.google.android.gms:play-services-ads:7.5.0");
                    // On this path the id stays "" and the flag stays -1.
                    return new AdIdFetcher.AdIdInfo(advertisingId, limitTracking);
                }
            } catch (Exception e0) {
                Logger2.logException("Core_AdUtils getAdvertisementInfo() : ", e0);
            }
        }
        return new AdIdFetcher.AdIdInfo(advertisingId, limitTracking);
    }
}
