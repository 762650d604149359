/*
 * Result callback for an account switch. A non-empty data string is stored as the player id under
 * a key built from appId, and then the listener, if one is set, is notified.
 */
package app.resources;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class SwitchAccountHandler implements BuoyServiceApiClient.ResultCallback {

    private Context context;
    private SwitchAccountListener callback;
    private String appId;

    public SwitchAccountHandler(Context context, SwitchAccountListener callback, String appId) {
        this.context = context;
        this.callback = callback;
        this.appId = appId;
    }

    @Override
    public final void onResult(int errorCode, String data) {
        // errorCode is ignored, and null or empty data neither stores anything nor notifies. For
        // example, appId "123" gives the key "hms.game.sp.playerId.123".
        if (!TextUtils.isEmpty(data)) {
            SharedPrefUtil.getInstance();
            SharedPrefUtil.putString(context, "hms.game.sp.playerId." + appId, data);
            if (callback != null) {
                callback.onAccountSwitched();
                Log.i("SwitchGameSubAcctHandler", "notify game switch account");
            }
        }
    }
}
