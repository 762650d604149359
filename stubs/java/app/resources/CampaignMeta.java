/*
 * Stand-in for the MoEngage SDK's meta of an in-app campaign, written from its callers in
 * src/main/java (InAppEvaluator, ShowInAppTask, BuildNudgeViewTask): its id and expiry, display
 * settings and limits, the screen and contexts it targets, and its payload's template.
 */
package app.resources;

import java.util.Set;

public final class CampaignMeta {
    public final String campaignId;
    public final long expiry;
    public final Settings settings;
    public final Targeting targeting;
    public final CampaignPayload campaignPayload;

    public CampaignMeta(String campaignId, long expiry, Settings settings, Targeting targeting,
                        CampaignPayload campaignPayload) {
        this.campaignId = campaignId;
        this.expiry = expiry;
        this.settings = settings;
        this.targeting = targeting;
        this.campaignPayload = campaignPayload;
    }

    public static final class Settings {
        public final boolean persistent;
        public final Limits limits;

        public Settings(boolean persistent, Limits limits) {
            this.persistent = persistent;
            this.limits = limits;
        }
    }

    /** maxCount of zero or less means no limit; minDelayBetween in seconds. */
    public static final class Limits {
        public final boolean bypassGlobalDelay;
        public final long maxCount;
        public final long minDelayBetween;

        public Limits(boolean bypassGlobalDelay, long maxCount, long minDelayBetween) {
            this.bypassGlobalDelay = bypassGlobalDelay;
            this.maxCount = maxCount;
            this.minDelayBetween = minDelayBetween;
        }
    }

    public static final class Targeting {
        public final ScreenRule screenRule;

        public Targeting(ScreenRule screenRule) {
            this.screenRule = screenRule;
        }
    }

    /** A null screen name allows any screen; null or empty contexts allow any. */
    public static final class ScreenRule {
        public final String screenName;
        public final Set<String> contexts;

        public ScreenRule(String screenName, Set<String> contexts) {
            this.screenName = screenName;
            this.contexts = contexts;
        }
    }
}
