package app.resources;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * Router of the set-password screen. Like the PIN screen's router it opens the services of the
 * reloaded profiles in a bottom sheet the user has to answer; without services it goes back to
 * the screen below.
 */
public final class ProfilePasswordRouter extends BaseRouter implements ProfilePasswordContract.PasswordRouter {
    final SettingNavigator settingNavigator;

    public ProfilePasswordRouter(Context context, SettingNavigator settingNavigator) {
        super(context);
        this.settingNavigator = settingNavigator;
    }

    @Override
    public void showDeletablePins(List<ServiceItem2> services) {
        mFragmentCallback.openNonCancelableBottomSheetFragment(this.settingNavigator.buildSortedItems(services, true));
    }

    @Override
    public void showSelectablePins(List<ServiceItem2> services) {
        mFragmentCallback.openNonCancelableBottomSheetFragment(this.settingNavigator.buildItemList(services, true));
    }

    /**
     * Leaves the screen the way the back key does.
     */
    @Override
    public void goBack() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).onBackPressed();
        }
    }
}
