/*
 * Carries out the social login navigation: it opens bottom sheets of service items, swaps
 * fragments, starts activities and shows the loading and error dialogs. Fragment and sheet work
 * goes through mFragmentCallback and activity starts through mContext, both inherited from
 * BaseRouter. The loading dialog is the only state held: showLoadingDialog stores it so that
 * dismissLoadingDialog can close it later, while the error dialog is returned and not kept. Both
 * dialog methods cast the context to FragmentActivity, so the router must be built with one.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.meldalio.oneapp.auth.components.landingScreen.LandingActivity;
import com.meldalio.oneapp.auth.components.socialloginconfirmation.errordialog.SocialLoginErrorDialog;
import com.meldalio.oneapp.auth.components.socialloginconfirmation.loadingdialog.SocialLoginLoadingDialog;
import com.meldalio.oneapp.core.base.BaseDialogFragment;

import java.util.List;

public final class SocialLoginRouter
        extends BaseRouter
        implements SocialLoginContract.Router {
    protected final AuthBuilder mScreenFactory;
    /**
     * Builds the bottom sheet fragments for the primary and alternate item lists.
     */
    protected final SettingNavigator mBottomSheetProvider;
    /**
     * Supplies the intent that startLanding launches.
     */
    protected final MenuIntentFactory mLandingIntentProvider;
    /**
     * Null until showLoadingDialog first runs; afterwards it holds the latest dialog, even after
     * that dialog is dismissed.
     */
    protected SocialLoginLoadingDialog mLoadingDialog;

    public SocialLoginRouter(Context context, AuthBuilder screenFactory, SettingNavigator bottomSheetProvider, MenuIntentFactory landingIntentProvider) {
        super(context);
        this.mScreenFactory = screenFactory;
        this.mBottomSheetProvider = bottomSheetProvider;
        this.mLandingIntentProvider = landingIntentProvider;
    }

    @Override
    public final void openPrimarySheet(List<ServiceItem2> list) {
        // Primary items go through buildSortedItems and alternate ones through buildItemList; both
        // sheets open through the non-cancelable variant.
        this.mFragmentCallback.openNonCancelableBottomSheetFragment(this.mBottomSheetProvider.buildSortedItems(list, true));
    }

    @Override
    public final void openAlternateSheet(List<ServiceItem2> list) {
        this.mFragmentCallback.openNonCancelableBottomSheetFragment(this.mBottomSheetProvider.buildItemList(list, true));
    }

    @Override
    public final void openLandingScreen() {
        Intent intent = new Intent(this.mContext, LandingActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing
        // LandingActivity in the task and bring it forward instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.mContext.startActivity(intent);
    }

    @Override
    public final void openStartScreen() {
        new Intent(this.mContext, LandingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.mFragmentCallback.openFragment(AuthBuilder.createStartFragment(), true);
    }

    @Override
    public final void dismissLoadingDialog() {
        BaseDialogFragment dialog = this.mLoadingDialog;
        // Covers the case where no loading dialog was ever shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void startLanding() {
        this.mContext.startActivity(this.mLandingIntentProvider.createHomeIntent(this.mContext));
    }

    @Override
    public final void finishWithErrorScreen() {
        // Passes a null message to the error intent factory.
        startActivityAndFinishEnd(AuthBuilder.createErrorIntent(this.mContext, (String) null));
    }

    @Override
    public final void openOtherScreen() {
        this.mFragmentCallback.openFragment(AuthBuilder.createOtherFragment(), true);
    }

    @Override
    public final void openProfileScreen() {
        this.mFragmentCallback.openFragment(AuthBuilder.createProfileFragment(), true);
    }

    @Override
    public final ActionDialog showLoadingDialog() {
        // Each call replaces the stored dialog, so only the most recent loading dialog can be
        // dismissed through this router.
        this.mLoadingDialog = AuthBuilder.createLoadingDialog();
        // Precondition: mContext must be a FragmentActivity, or this cast throws
        // ClassCastException.
        this.mLoadingDialog.show(((FragmentActivity) this.mContext).getSupportFragmentManager(), "loadingDialog");
        return this.mLoadingDialog;
    }

    @Override
    public final ActionDialog showErrorDialog() {
        // Not stored in a field, so only the caller holding the returned dialog can observe or
        // close it.
        SocialLoginErrorDialog dialog = AuthBuilder.createErrorDialog();
        dialog.show(((FragmentActivity) this.mContext).getSupportFragmentManager(), "errorDialog");
        return dialog;
    }
}
