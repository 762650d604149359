/*
 * Stand-in for the Huawei game buoy SDK's analytics (not served by any registry), written from its
 * caller in src/main/java (BuoyServiceApiClient). Reports go to the reporter when one is set; the
 * stand-in SDK sets none, so reporting is off.
 */
package app.resources;

import android.content.Context;

public final class BuoyAnalytics {

    private static final BuoyAnalytics INSTANCE = new BuoyAnalytics();

    public Reporter reporter;

    public static BuoyAnalytics getInstance() {
        return INSTANCE;
    }

    public boolean isReportDisabled(Context context, com.huawei.appmarket.component.buoycircle.a.a appInfo) {
        return reporter == null || context == null || appInfo == null;
    }

    public ReportBuilder createReportBuilder(String appId, String packageName, String sdkVersionCode) {
        ReportBuilder builder = new ReportBuilder();
        builder.content.append(appId).append("|").append(packageName).append("|").append(sdkVersionCode);
        return builder;
    }

    public interface Reporter {
        void onEvent(String eventId, String content);
    }

    public static final class ReportBuilder {
        public final StringBuilder content = new StringBuilder();

        public ReportBuilder append(boolean value) {
            content.append("|").append(value);
            return this;
        }
    }
}
