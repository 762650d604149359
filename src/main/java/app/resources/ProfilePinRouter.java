/*
 * Navigation for the PIN screen: pin lists open in non-cancelable bottom sheets built by
 * SettingNavigator, and openNextScreen starts the dashboard intent from MenuIntentFactory.
 * showDeletablePins uses buildSortedItems and showSelectablePins uses buildItemList, each with
 * true as the second argument. mContext and mFragmentCallback come from BaseRouter.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class ProfilePinRouter extends BaseRouter implements ProfilePinContract.PinRouter {
    final MenuIntentFactory menuIntentFactory;
    final SettingNavigator settingNavigator;

    public ProfilePinRouter(Context context, SettingNavigator settingNavigator1, MenuIntentFactory menuFactory) {
        super(context);
        this.settingNavigator = settingNavigator1;
        this.menuIntentFactory = menuFactory;
    }

    @Override
    public void showDeletablePins(List<ServiceItem2> services) {
        mFragmentCallback.openNonCancelableBottomSheetFragment(
                this.settingNavigator.buildSortedItems(services, true));
    }

    @Override
    public void showSelectablePins(List<ServiceItem2> services) {
        mFragmentCallback.openNonCancelableBottomSheetFragment(this.settingNavigator.buildItemList(services, true));
    }

    @Override
    public void openNextScreen() {
        // ProfilePinPresenter.onProfilesLoaded reaches this when there are no primary items and no
        // selectable pin list to offer.
        Intent intent = this.menuIntentFactory.createDashboardIntent(mContext);
        mContext.startActivity(intent);
    }
}
