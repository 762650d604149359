package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.logout.LogoutView;
import com.meldalio.oneapp.core.base.BaseActivity;

import app.SettingsContract;

/**
 * Opens the settings screen of a landing card; the logout card opens the logout confirmation and the
 * profile PIN card the profile's PIN screen in the app's bottom sheet.
 */
public final class SettingsRouterImpl extends BaseRouter implements SettingsContract.SettingsRouter {
    private final ConsentIntentFactory settingBuilder;

    public SettingsRouterImpl(Context context, ConsentIntentFactory settingBuilder) {
        super(context);
        this.settingBuilder = settingBuilder;
    }

    @Override
    public void openItem(ItemData item) {
        if (item == ItemData.LOGOUT) {
            ((BaseActivity<?>) mContext).openBottomSheetView(new LogoutView(mContext), mContext.getString(item.title));
            return;
        }
        if (item == ItemData.PROFILE_PIN) {
            ((BaseActivity<?>) mContext).openBottomSheetFragment(AuthBuilder.createAddServiceFragment());
            return;
        }
        Intent intent = settingBuilder.createLandingIntent(mContext, item);
        mContext.startActivity(intent);
    }

    @Override
    public boolean isShown(ItemData item) {
        return settingBuilder.isLandingItemShown(item);
    }
}
