/*
 * Router for the time rule device list that opens the device edit screen in a full bottom sheet.
 * It passes along the rule, session, home, extra parameters and the chosen device.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.response.Device;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;

import java.util.HashMap;

public final class TimeRuleDeviceNavigator extends BaseTimeRuleNavigator implements TimeRuleDevicesContract.DeviceRouter {
    private final IHomeGatewayBuilder builder;

    public TimeRuleDeviceNavigator(final Context context, IHomeGatewayBuilder builder) {
        super(context, builder);
        this.builder = builder;
    }

    @Override
    public void openTimeRuleDetail(TimeRuleDetailResponse timeRuleResponse, String sessionId, String homeId, HashMap<String, String> extraParams, Device selectedDevice) {
        // The builder creates the fragment, and the base navigator's mFragmentCallback displays
        // it.
        mFragmentCallback.openFullBottomSheetFragment(builder.provideEditDeviceFragment(mContext, timeRuleResponse, sessionId, homeId, extraParams, true, selectedDevice));
    }
}
