/*
 * Builds the view for one nudge campaign and hands it back through the task result; the task
 * reports itself as not synchronous. execute stops early if the API sync has not succeeded, if the
 * in-app module is disabled, or if no nudge campaign map exists. Otherwise it lets the controller
 * pick a campaign and records its id in the controller's processingNudges set. It then builds the
 * payload and the view. Every failure after that step removes the id again, while success returns
 * a NudgeView with the id, payload and view.
 */
package app.resources;

import android.content.Context;
import android.view.View;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.inapp.internal.InAppController;

import java.util.Map;

public final class BuildNudgeViewTask extends BaseTask {

    private String campaignId;

    public BuildNudgeViewTask(Context context, String campaignId) {
        super(context);
        this.campaignId = campaignId;
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }

    @Override
    public String getTaskTag() {
        return "BUILD_NUDGE_VIEW_TASK";
    }

    @Override
    public TaskResult execute() {
        // Stays null until the campaign id has been added to processingNudges, so the catch block
        // only removes an id that this run actually added.
        String processingId = null;
        try {
            Logger2.log("InApp_5.0.01_BuildNudgeViewTask execute() : Will build nudge if " +
                    "available");
            final InAppController controller = InAppController.getInstance();
            if (!controller.isSyncSuccess) {
                Logger2.log("InApp_5.0.01_BuildNudgeViewTask execute() : Cannot show nudge. " +
                        "Api Sync is pending.");
                // Early exits return taskResult without setting isSuccess or data in this method.
                return taskResult;
            }

            //Check if in-app is enabled for this context
            if (!InAppController.isModuleEnabled(context)) {
                Logger2.log("InApp_5.0.01_BuildNudgeViewTask execute() : InApp Module is " +
                        "disabled. Cannot show in-app.");
                return taskResult;
            }

            //Get data
            final InAppComponentProvider componentProvider = InAppComponentProvider.getInstance();
            final CampaignData2 data = componentProvider.getInAppComponent(context);
            //Fetch the nudge campaigns
            Map<String, Campaign> nudgeCampaigns = data.container.inAppState.getNudgeCampaigns();
            // Only a null map stops here; an empty map is passed on to selectNudgeCampaign, and a
            // null result from it ends the task at the next check.
            if (nudgeCampaigns == null) {
                Logger2.log("InApp_5.0.01_BuildNudgeViewTask execute() : No nudge " +
                        "campaigns found.");
                return taskResult;
            }

            //Select a suitable campaign
            final Campaign nudge = InAppController.getInstance().selectNudgeCampaign(context, nudgeCampaigns);
            if (nudge == null) {
                Logger2.log("InApp_5.0.01_BuildNudgeViewTask execute() : No valid campaign " +
                        "found.");
                return taskResult;
            } else {
                Logger2.log("InApp_5.0.01_BuildNudgeViewTask execute() : Suitable " +
                        "campaign: " + nudge);
            }
            //Add the campaign to nudge-processing list
            InAppController.getInstance().processingNudges.add(nudge.data.campaignId);
            processingId = nudge.data.campaignId;

            //Build a campaign payload
            PayloadRequest payloadRequest =
                    new PayloadRequest(
                            data.container.inAppState.getStateId(),
                            nudge.data.campaignId,
                            controller.getCurrentActivityName(),
                            MoEHelper.getInstance(context).inAppContexts);

            // The payload is built for the selected campaign's own template type, using the state
            // id, the current activity name and the helper's in-app contexts.
            final CampaignPayload payload =
                    data.buildCampaignPayload(payloadRequest, nudge.data.campaignPayload.templateType);

            //Payload is empty, nothing to build around
            if (payload == null) {
                //Remove from processing list
                InAppController inAppController = InAppController.getInstance();
                Logger2.log("InApp_5.0.01_InAppController removeProcessingNudge() : Removing campaign from " +
                        "processing list, id: " + nudge.data.campaignId);
                // The log names removeProcessingNudge, but the removal is done inline here.
                inAppController.processingNudges.remove(nudge.data.campaignId);
                return taskResult;
            }

            //Get actual nudge view
            View nudgeView = controller.buildInAppView(payload,
                    new SizedLayoutSpec(InAppUtils.getScreenSize(context),
                            InAppUtils.getStatusBarHeight(context)));
            //Nudge view is empty
            if (nudgeView == null) {
                //Remove from processing list
                InAppController inAppController = InAppController.getInstance();
                Logger2.log("InApp_5.0.01_InAppController removeProcessingNudge() : Removing campaign from " +
                        "processing list, id: " + nudge.data.campaignId);
                inAppController.processingNudges.remove(nudge.data.campaignId);
                return taskResult;
            }
            // On success the id is left in processingNudges, since this task only removes it on
            // failure.
            taskResult.isSuccess = true;
            taskResult.data = new NudgeView(nudge.data.campaignId, payload, nudgeView);
            Logger2.log("InApp_5.0.01_BuildNudgeViewTask execute() : Nudge creation complete");
        } catch (Exception e) {
            Logger2.log("InApp_5.0.01_BuildNudgeViewTask execute() : ", e);
            // An exception thrown before the id was recorded leaves processingId null, so nothing
            // is removed.
            if (processingId != null) {
                InAppController.getInstance().processingNudges.remove(processingId);
            }
        }
        return taskResult;
    }
}
