/*
 * Records a notification click carried in an intent's extras, in two steps that each catch their
 * own exceptions, so a failure in one does not stop the other. First it reports the click's
 * traffic source to the analytics helper, but only when the stored SDK status is enabled. Then, if
 * the platform checker accepts the extras, it builds click attributes, strips internal keys from
 * the intent, tracks a NOTIFICATION_CLICKED_MOE event and stores the click through the push
 * repository.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.internal.executor.TaskResult;

/**
 * This task is responsible for tracking notification click event.
 */
public final class LogNotificationClickTask extends BaseTask {

    /**
     * May be null; execute checks for that and returns without doing any work.
     */
    private Intent intent;

    public LogNotificationClickTask(Context context, Intent intent) {
        super(context);
        this.intent = intent;
    }

    @Override
    public final TaskResult execute() {
        try {
            Logger.log("PushBase_5.0.02_LogNotificationClickTask execute() : Started Execution.");

            // These early returns hand back taskResult without setting isSuccess, so a click with
            // no intent, no extras or no campaign id is not marked as a success.
            if (intent == null) return taskResult;

            Bundle extras = intent.getExtras();

            if (extras == null) return taskResult;

            String campaignId = extras.getString("gcm_campaign_id", "");

            if (StringUtils.isEmpty(campaignId)) return taskResult;

            NotificationClickParser parser = new NotificationClickParser(extras);

            AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(context);
            // The source is parsed from the same extras and passed to the analytics helper below.
            TrafficSource source = parser.getSource();
            try {
                Logger.log("Core_AnalyticsHelper onNotificationClicked() : Source ".concat(String.valueOf(source)));
                // Only the source tracking depends on this check; the second block still runs when
                // the SDK is disabled.
                if (!StorageProvider.getRepository(context, SdkConfig.getInstance()).getRepository().getSdkStatus().isSdkEnabled()) {
                    Logger.log("Core_AnalyticsHelper onNotificationClicked() : SDK disabled");
                } else {
                    analyticsHelper.trackNotificationClick(context, source);
                }
            } catch (Exception e) {
                Logger.log("Core_AnalyticsHelper onNotificationClicked() : ", e);
            }

            try {
                Logger.log("PushBase_5.0.02_MoEngageNotificationUtils logNotificationClick() : Will log notification click.");
                if (intent != null) {
                    Bundle clickExtras = intent.getExtras();
                    if (clickExtras != null && PlatformChecker.getInstance().isFromMoEngage(clickExtras)) {
                        String clickedCampaignId = clickExtras.getString("gcm_campaign_id", "");
                        if (StringUtils.isEmpty(clickedCampaignId)) {
                            Logger.error("PushBase_5.0.02_MoEngageNotificationUtils logNotificationClick() : Either campaign id is not present or empty string.");
                        } else {
                            // Holds the event properties: the campaign id, plus the action id when
                            // "moe_action_id" is present.
                            Attributes properties = new Attributes();
                            // Cut the campaign id off where "DTSDK" starts.
                            if (clickedCampaignId.contains("DTSDK")) {
                                clickedCampaignId = clickedCampaignId.substring(0, clickedCampaignId.indexOf("DTSDK"));
                                // The trimmed id is written back into clickExtras, so
                                // addAttributesToBuilder2 and storeClick see it too, not only the
                                // properties.
                                clickExtras.putString("gcm_campaign_id", clickedCampaignId);
                            }
                            properties.addAttribute("gcm_campaign_id", clickedCampaignId);
                            if (clickExtras.containsKey("moe_action_id")) {
                                properties.addAttribute("gcm_action_id", clickExtras.getString("moe_action_id"));
                            }
                            NotificationUtils.addAttributesToBuilder2(clickExtras, properties);
                            // These keys are removed from the intent only after the attributes
                            // have been built from clickExtras.
                            intent.removeExtra("moe_template_meta");
                            intent.removeExtra("shownOffline");
                            intent.removeExtra("moe_push_source");
                            intent.removeExtra("from_appOpen");
                            intent.removeExtra("moe_cid_attr");
                            MoEHelper.getInstance(context).trackEvent("NOTIFICATION_CLICKED_MOE", properties);
                            PushStorageProvider.getRepository(context, SdkConfig.getInstance()).storeClick(clickExtras);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.log("PushBase_5.0.02_MoEngageNotificationUtils logNotificationClicked", e);
            }

            // Both inner blocks log and swallow their exceptions, so success is set even when
            // tracking or storing failed.
            taskResult.isSuccess = true;

            Logger.log("PushBase_5.0.02_LogNotificationClickTask execute() : Completed Execution.");
        } catch (Exception e) {
            Logger.log("PushBase_5.0.02_LogNotificationClickTask execute() : Exception ", e);
        }

        return taskResult;
    }

    @Override
    public final String getTaskTag() {
        // Fixed tag that identifies this kind of task.
        return "LOG_NOTIFICATION_CLICK";
    }

    @Override
    public final boolean isSynchronous() {
        return false;
    }
}
