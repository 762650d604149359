package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.headerenrinchmenthost.HeaderEnrinchmentHostActivity;

import java.util.List;

/**
 * Router of the automatic login. The screen runs either inside the auth landing, as a fragment
 * over the login method selector, or alone in HeaderEnrinchmentHostActivity: leaving it removes
 * the fragment from the landing, or closes the host.
 */
public final class HeaderEnrichmentRouterImpl extends BaseRouter implements HeaderEnrichmentContract.Router {
    private final AuthBuilder authBuilder;
    private final SettingNavigator settingNavigator;
    private final MenuIntentFactory menuIntentFactory;

    public HeaderEnrichmentRouterImpl(Context context, AuthBuilder authBuilder, SettingNavigator settingNavigator,
                                      MenuIntentFactory menuIntentFactory) {
        super(context);
        this.authBuilder = authBuilder;
        this.settingNavigator = settingNavigator;
        this.menuIntentFactory = menuIntentFactory;
    }

    private boolean isHosted() {
        return mContext instanceof HeaderEnrinchmentHostActivity || mFragmentCallback == null;
    }

    @Override
    public void finish() {
        if (isHosted()) {
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        } else {
            mFragmentCallback.dismissTopFragment();
        }
    }

    /**
     * The account may only sign in with its credentials: the login form opens in its
     * access-restricted mode.
     */
    @Override
    public void showAccessRestricted() {
        mContext.startActivity(AuthBuilder.createErrorIntent(mContext, (String) null));
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void showProfilePin() {
        if (mFragmentCallback != null) {
            mFragmentCallback.openFragment(AuthBuilder.createAddServiceFragment(), true);
        }
    }

    @Override
    public void navigateToHome() {
        if (mFragmentCallback != null) {
            mFragmentCallback.openFragment(AuthBuilder.createOverviewFragment(), true);
        }
    }

    @Override
    public void showDefault() {
        Intent home = menuIntentFactory.createHomeIntent(mContext);
        mContext.startActivity(home);
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * The services the sign-in found are listed in a sheet that cannot be dismissed.
     */
    @Override
    public void showPrimaryItems(List<ServiceItem2> items) {
        if (mFragmentCallback != null) {
            mFragmentCallback.openNonCancelableBottomSheetFragment(settingNavigator.buildSortedItems(items, true));
        }
    }

    @Override
    public void showSecondaryItems(List<ServiceItem2> items) {
        if (mFragmentCallback != null) {
            mFragmentCallback.openNonCancelableBottomSheetFragment(settingNavigator.buildItemList(items, true));
        }
    }

    /**
     * The SIM's number is known: the one-time PIN login continues with it.
     */
    @Override
    public void continueWithImsi(String msisdn) {
        if (mFragmentCallback != null) {
            mFragmentCallback.openFragment(AuthBuilder.createImsiLoginFragment(msisdn), true);
        }
    }
}
