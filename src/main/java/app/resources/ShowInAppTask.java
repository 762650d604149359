package app.resources;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.inapp.internal.InAppController;

import java.util.List;

/**
 * This task will show an in-app if available and conditions satisfy.
 */
public final class ShowInAppTask extends BaseTask {
    private InAppEvaluator campaignSelector;

    public ShowInAppTask(Context taskContext) {
        super(taskContext);
        campaignSelector = new InAppEvaluator();
    }

    @Override
    public final boolean isSynchronous() {
        return true;
    }

    @Override
    public final String getTaskTag() {
        return "CHECK_AND_SHOW_IN_APP_TASK";
    }

    @Override
    public final TaskResult execute() {
        // The checks run in a fixed order. Each failed check ends the task early without showing
        // anything.
        try {
            InAppController controller = InAppController.getInstance();
            Logger2.log("InApp_5.0.01_ShowInAppTask execute() : started " +
                        "execution");
            //Check if in-app is enabled for this context
            if (!InAppController.isModuleEnabled(context)) {
                Logger2.log("InApp_5.0.01_ShowInAppTask execute() : InApp Module is disabled. " +
                           "Cannot show in-app.");
                return taskResult;
            }
            //If api sync is not completed, don't try showing inapp
            if (!controller.isSyncSuccess) {
                Logger2.log("InApp_5.0.01_ShowInAppTask execute() : Cannot show trigger in-" +
                           "app as sync is pending");
                return null;
            }
            //Get data
            InAppComponentProvider componentProvider = InAppComponentProvider.getInstance();
            // Campaigns, payload state and state id all come from this one CampaignData2 instance.
            CampaignData2 data = componentProvider.getInAppComponent(context);
            //Log current state
            InAppUtils.logCurrentInAppState2(context);
            //Try to fetch campaigns from storage
            List<Campaign> campaigns = data.campaignStore.campaigns;
            //If campaigns are null don't try to check for eligibility at all
            if (campaigns == null) {
                Logger2.log("InApp_5.0.01_ShowInAppTask execute() : No active campaigns to " +
                           "show");
                return taskResult;
            }
            //Only proceed if an in-app can be shown.
            if (!InAppController.canShowInApp(context)) {
                return taskResult;
            }
            //Find if there are any campaigns eligible for showing
            Campaign campaignToBeShown =
                    InAppEvaluator.selectEligibleCampaign(campaigns,
                                                          data.container.getPayloadState
                                                                  (),
                                                          MoEHelper.getInstance(context).inAppContexts);
            //No campaign found to be shown, nothing to do
            if (campaignToBeShown == null) {
                Logger2.log("InApp_5.0.01_ShowInAppTask execute() : Did not find any suitable" +
                           " campaign to show");
                return taskResult;
            }
            //Build a campaign payload
            PayloadRequest payloadRequest =
                    new PayloadRequest(
                            data.container.inAppState.getStateId(),
                            campaignToBeShown.data.campaignId,
                            controller.getCurrentActivityName(),
                            MoEHelper.getInstance(context).inAppContexts);

            CampaignPayload payload =
                    data.buildCampaignPayload(payloadRequest, campaignToBeShown.data.campaignPayload.templateType);
            //Payload is empty, nothing to build around
            if (payload == null) {
                Logger2.log("InApp_5.0.01_ShowInAppTask execute() : Campaign Payload is " +
                           "empty. Cannot show campaign.");
                return taskResult;
            }
            //Should be able to build an in-app from this campaign and payload, send campaign to controller
            controller.displayInApp(context, campaignToBeShown, payload);
            Logger2.log("InApp_5.0.01_ShowInAppTask execute() : execution complete");
        } catch (Exception e) {
            // Any exception is logged and swallowed, and taskResult is still returned.
            Logger2.log("InApp_5.0.01_ShowInAppTask execute() : Exception ", e);
        }
        return taskResult;
    }
}
