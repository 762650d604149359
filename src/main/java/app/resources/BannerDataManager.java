package app.resources;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.bannerinterface.IBannerDataManager;
import com.meldalio.oneapp.core.data.cms.ICampaignSettings;

import io.reactivex.Single;

/**
 * Builds the parameters that banner and benefit campaigns are requested with: where the banner shows,
 * which campaign, and whether the user is a paying customer, which is kept in the app's preferences.
 */
public final class BannerDataManager implements IBannerDataManager {
    private static final String PAYING_USER = "Banner.PAYING_USER";

    private final Prefs prefs;

    public BannerDataManager(Prefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public Single<JsonObject> getCampaignParameters(ICampaignSettings.CampaignSource source, TargetPage targetPage) {
        return Single.fromCallable(() -> {
            JsonObject parameters = userParameters();
            parameters.addProperty("source", source.name());
            parameters.addProperty("targetPage", targetPage.name());
            return parameters;
        });
    }

    @Override
    public Single<JsonObject> benefitCampaignParameters(String campaignId) {
        return Single.fromCallable(() -> {
            JsonObject parameters = userParameters();
            parameters.addProperty("campaignId", campaignId);
            return parameters;
        });
    }

    @Override
    public void setIsPayingUser() {
        prefs.preferences.putBoolean(PAYING_USER, true);
    }

    private JsonObject userParameters() {
        JsonObject parameters = new JsonObject();
        parameters.addProperty("payingUser", prefs.preferences.getBoolean(PAYING_USER, false));
        return parameters;
    }
}
