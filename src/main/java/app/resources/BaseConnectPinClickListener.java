/*
 * Click listener that forwards every tap to the static onConnectPinClicked on the enter-PIN
 * activity captured at construction, so one listener serves one activity instance; the clicked
 * View is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.otp.enterpin.BaseConnectServiceEnterPinActivity;

public final class BaseConnectPinClickListener implements View.OnClickListener {

    private final BaseConnectServiceEnterPinActivity activity;

    public BaseConnectPinClickListener(BaseConnectServiceEnterPinActivity baseConnectServiceEnterPinActivity) {
        activity = baseConnectServiceEnterPinActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseConnectServiceEnterPinActivity.onConnectPinClicked(activity);
    }
}
