/*
 * Carries out the login flow's navigation requests. Each method turns one destination into one of
 * three things: a fragment opened through mFragmentCallback with a true flag, a bottom sheet that
 * cannot be cancelled, or an activity started from mContext. Fragments and most intents come from
 * AuthBuilder's static factories, and the home intent comes from menuIntentFactory. Service lists
 * pass through settingNavigator before display.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

public final class ServiceNavigator extends BaseRouter implements AuthContracts.AssetListView {
    private final AuthBuilder authBuilder;

    private final SettingNavigator settingNavigator;

    private final MenuIntentFactory menuIntentFactory;


    public ServiceNavigator(Context context, AuthBuilder authBuilder, SettingNavigator settingNavigator, MenuIntentFactory menuIntentFactory) {
        super(context);
        this.authBuilder = authBuilder;
        this.settingNavigator = settingNavigator;
        this.menuIntentFactory = menuIntentFactory;
    }


    @Override
    public void navigateBack() {
        mFragmentCallback.openFragment(AuthBuilder.createLoginFragment(), true);
    }

    @Override
    public void exit() {
        // Exiting starts the login activity from mContext; nothing is finished here.
        mContext.startActivity(AuthBuilder.createLoginIntent(mContext));
    }

    @Override
    public void navigateNext() {
        mContext.startActivity(menuIntentFactory.createHomeIntent(mContext));
    }

    @Override
    public void openAccessPin() {
        // Opens the add-service fragment for the access-PIN request.
        mFragmentCallback.openFragment(AuthBuilder.createAddServiceFragment(), true);
    }

    @Override
    public void showServiceChanges(List<IManageableAsset> added, List<IManageableAsset> removed) {
        Intent intent = AuthBuilder.createServiceChangesIntent(mContext, added, removed);
        mContext.startActivity(intent);
    }

    @Override
    public void showServices(List<ServiceItem2> items) {
        // Primary items go through buildSortedItems here, while showRemovedServices uses
        // buildItemList; both pass true.
        mFragmentCallback.openNonCancelableBottomSheetFragment(settingNavigator.buildSortedItems(items, true));
    }

    @Override
    public void showRemovedServices(List<ServiceItem2> items) {
        mFragmentCallback.openNonCancelableBottomSheetFragment(settingNavigator.buildItemList(items, true));
    }

    @Override
    public void navigateHome() {
        mFragmentCallback.openFragment(AuthBuilder.createOverviewFragment(), true);
    }

    @Override
    public void openDashboard(boolean loading) {
        // With loading true, setFlags(0) replaces any flags the factory set and the intent carries
        // addNewServiceWithReturnFlow=true. With loading false, the intent starts exactly as
        // built.
        Intent intent = loading ? AuthBuilder.createConnectServiceIntent(mContext).setFlags(0).putExtra("addNewServiceWithReturnFlow",
                true) : AuthBuilder.createConnectServiceIntent(mContext);
        mContext.startActivity(intent);
    }

    @Override
    public void openLoginScreen(String message) {
        // The message is placed into the error intent, which is started through BaseRouter's
        // startActivityAndFinishEnd.
        startActivityAndFinishEnd(AuthBuilder.createErrorIntent(mContext, message));
    }
}
