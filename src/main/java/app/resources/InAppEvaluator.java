/*
 * Decides whether an in-app campaign may be shown now and picks the first campaign that may.
 * isCampaignEligibleForDisplay2 runs a fixed series of checks and returns the ConfigKey of the
 * first one that fails, or SUCCESS. selectEligibleCampaign walks a list in order against the
 * controller's current activity name and returns the first campaign that gets SUCCESS. DelayConfig
 * times, campaign limits and campaign state times are added and compared directly, so they must
 * share one unit.
 */
package app.resources;

import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.model.CampaignState;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * All evaluations for in-app
 */

public final class InAppEvaluator {

    /**
     * Check order matters to callers: a campaign that fails several checks reports only the
     * earliest one. For example, BLOCKED_ON_SCREEN is returned even if the campaign has also
     * expired.
     */
    public static ConfigKey isCampaignEligibleForDisplay2(Campaign campaign, List<String> nudges,
                                                          String activityName, DelayConfig delayConfig) {
        CampaignMeta campaignMeta = campaign.data;
        CampaignState campaignState = campaign.state;

        Logger2.log("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay() : Evaluating campaign: "
                + campaignMeta.campaignId + "\n Campaign meta: " + campaignMeta
                + "\n Campaign state: " + campaignState);

        // A null blocked-screen set means no screen is blocked.
        Set<String> blockedScreens = SdkConfig.getInstance().inAppConfig.blockedScreens;
        boolean canShowOnActivity;
        if (blockedScreens != null && blockedScreens.contains(activityName)) {
            Logger2.logInfo("InApp_5.0.01_InAppEvaluator canShowInAppOnActivity() : reason: in-app blocked on screen. Screen Name: "
                    + activityName);
            canShowOnActivity = false;
        } else {
            canShowOnActivity = true;
        }
        if (!canShowOnActivity) {
            Logger2.logInfo("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "
                    + campaignMeta.campaignId + "reason: in-app blocked on screen.");
            return ConfigKey.BLOCKED_ON_SCREEN;
        }
        Logger2.log("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay() : InApp Blocked on screen check passed.");

        // Example: lastShownAt 1000 plus globalDelay 900 gives 1900, which is greater than
        // currentTime 1500, so GLOBAL_DELAY is returned unless the campaign sets
        // bypassGlobalDelay.
        if ((delayConfig.lastShownAt + delayConfig.globalDelay) > delayConfig.currentTime && !campaignMeta.settings.limits.bypassGlobalDelay) {
            Logger2.logInfo("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "
                    + campaignMeta.campaignId + "reason: global delay failure");
            return ConfigKey.GLOBAL_DELAY;
        }
        Logger2.log("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay() : Global minimum delay check passed.");

        // An expiry equal to currentTime still passes; only a strictly earlier expiry fails.
        if (campaignMeta.expiry < delayConfig.currentTime) {
            Logger2.logInfo("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "
                    + campaignMeta.campaignId + "reason: campaign expired");
            return ConfigKey.EXPIRY;
        }
        Logger2.log("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay() : Campaign expiry check passed.");

        // A null screenName leaves the campaign free of any screen; otherwise it must equal
        // activityName exactly.
        if (campaignMeta.targeting.screenRule.screenName != null && !campaignMeta.targeting.screenRule.screenName.equals(activityName)) {
            Logger2.logInfo("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "
                    + campaignMeta.campaignId + "reason: cannot show in-app on this screen");
            return ConfigKey.INVALID_SCREEN;
        }
        Logger2.log("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay(): Show only in screen check has passed ");

        // Contexts are enforced only when the campaign lists at least one. Then a null nudges list
        // fails at once, an empty list fails after the loop, and a single nudge found in the set
        // is enough to pass.
        if (campaignMeta.targeting.screenRule.contexts != null && !campaignMeta.targeting.screenRule.contexts.isEmpty()) {
            if (nudges == null)
                return ConfigKey.INVALID_CONTEXT;
            final Set<String> contextSet = campaignMeta.targeting.screenRule.contexts;
            boolean isValid = false;

            for (String entry : nudges) {
                if (contextSet.contains(entry))
                    isValid = true;
            }

            if (!isValid) {
                Logger2.logInfo("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "
                        + campaignMeta.campaignId + "reason: current contextList not as");
                return ConfigKey.INVALID_CONTEXT;
            }
        }
        Logger2.log("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay(): Context check has passed.");

        // Persistent campaigns stay eligible after a click; non-persistent ones fail once clicked.
        if (!campaignMeta.settings.persistent && campaignState.clicked) {
            Logger2.logInfo("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "
                    + campaignMeta.campaignId + "reason: already clicked and campaign is not persistent");
            return ConfigKey.PERSISTENT;
        }
        Logger2.log("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay(): Persistent check passed.");

        // A maxCount of zero or less means no cap. With maxCount 3, a campaign already shown 3
        // times fails.
        if (!(campaignMeta.settings.limits.maxCount <= 0) && campaignState.shownCount >= campaignMeta.settings.limits.maxCount) {
            Logger2.logInfo("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " +
                    campaignMeta.campaignId + "reason: already shown max times");
            return ConfigKey.MAX_COUNT;
        }
        Logger2.log("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay(): Max count check passed.");

        // This is the per-campaign form of the global delay. lastShownTime 200 plus
        // minDelayBetween 100 gives 300, which is greater than currentTime 250, so CAMPAIGN_DELAY
        // is returned.
        if ((campaignState.lastShownTime + campaignMeta.settings.limits.minDelayBetween) > delayConfig.currentTime) {
            Logger2.logInfo("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: "
                    + campaignMeta.campaignId + "reason: minimum delay between same campaign");
            return ConfigKey.CAMPAIGN_DELAY;
        }
        Logger2.log("InApp_5.0.01_InAppEvaluator isCampaignEligibleForDisplay(): Minimum delay between same campaign check passed.");

        return ConfigKey.SUCCESS;
    }

    /**
     * List order is the priority, and no campaign after the first success is evaluated. Returns
     * null when none pass, including for an empty list.
     */
    public static Campaign selectEligibleCampaign(List<Campaign> campaigns, DelayConfig delayConfig, List<String> nudges) {
        InAppSessionCache.getInstance();
        Iterator<Campaign> iterator = campaigns.iterator();
        Campaign eligibleCampaign = null;
        while (iterator.hasNext()) {
            Campaign campaign = iterator.next();
            if (isCampaignEligibleForDisplay2(campaign, nudges, InAppController.getInstance().getCurrentActivityName(), delayConfig) == ConfigKey.SUCCESS) {
                eligibleCampaign = campaign;
                break;
            }
            InAppSessionCache.getInstance();
        }

        if (eligibleCampaign == null) {
            return null;
        }
        // This is reached only after a match; the remaining campaigns are then stepped through
        // without being evaluated.
        StringUtils.resetState();
        while (iterator.hasNext()) {
            iterator.next();
            InAppSessionCache.getInstance();
        }
        return eligibleCampaign;
    }
}
