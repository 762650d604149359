/*
 * Stand-in for the phone's eUICC (the embedded SIM chip behind android.telephony.euicc.EuiccManager):
 * a Robolectric shadow named in robolectric.properties. It downloads the profile of an activation code
 * of the form 1$<SM-DP+ address>$<matching id> (any other code, or a disabled eUICC, is an error),
 * keeps it as installed and reports the download's result on the callback intent, as the eUICC does.
 * Whether the phone has an eUICC and it is enabled is set as on Robolectric's ShadowEuiccManager.
 */
package standin;

import android.app.PendingIntent;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowEuiccManager;

@Implements(value = EuiccManager.class, minSdk = 28)
public class StandInEuicc extends ShadowEuiccManager {
    /** The activation codes of the profiles installed. */
    public static final List<String> installed = new ArrayList<>();

    @Implementation
    protected void downloadSubscription(DownloadableSubscription subscription, boolean switchAfterDownload, PendingIntent callbackIntent) {
        String code = subscription.getEncodedActivationCode();
        boolean ok = isEnabled() && code != null && code.matches("1\\$[^$]+\\$.+");
        if (ok) {
            installed.add(code);
        }
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(Shadows.shadowOf(callbackIntent).getSavedIntent(), null, null, null,
                ok ? EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK : EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR, null, null);
    }

    @Resetter
    public static void reset() {
        ShadowEuiccManager.reset();
        installed.clear();
    }
}
