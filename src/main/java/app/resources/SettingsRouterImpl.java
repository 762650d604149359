package app.resources;

import android.content.Context;
import android.content.Intent;

import app.SettingsContract;

/**
 * Opens the settings screen of a landing card.
 */
public final class SettingsRouterImpl extends BaseRouter implements SettingsContract.SettingsRouter {
    private final ConsentIntentFactory settingBuilder;

    public SettingsRouterImpl(Context context, ConsentIntentFactory settingBuilder) {
        super(context);
        this.settingBuilder = settingBuilder;
    }

    @Override
    public void openItem(ItemData item) {
        Intent intent = settingBuilder.createLandingIntent(mContext, item);
        mContext.startActivity(intent);
    }
}
