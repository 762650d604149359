/*
 * Handles navigation for the manage-service screen. Most open methods build a fragment through a
 * ServiceBuilder factory and show it as a full bottom sheet via the inherited mFragmentCallback.
 * openAsset uses a regular bottom sheet instead, and openHome starts an activity whose intent
 * comes from the PaymentNavigator. The get methods only build and return fragments for the caller
 * to place and show nothing themselves. Only the primary and secondary actions use the injected
 * ServiceBuilder instance; every other factory called here is static.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.VasCategory;
import com.meldalio.oneapp.serviceinterface.data.entities.selfcare.BalanceType;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

import java.io.Serializable;
import java.util.List;

public final class VasBottomSheetCallbacks extends BaseRouter implements ManageServiceContract.ManageServiceRouter {
    private final ServiceBuilder builder;
    private final PaymentNavigator intentFactory;

    @Override
    public final void openHome() {
        Context context = this.mContext;
        // The router's stored Context is used both to build the home intent and to start it.
        context.startActivity(this.intentFactory.createHomeIntent(context));
    }

    public VasBottomSheetCallbacks(Context context, ServiceBuilder serviceBuilder, PaymentNavigator paymentNavigator) {
        super(context);
        this.builder = serviceBuilder;
        this.intentFactory = paymentNavigator;
    }

    @Override
    public final void openOffer(String str) {
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createOfferFragment(str));
    }

    @Override
    public final void openTerms(String str) {
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createTermsFragment(str));
    }

    @Override
    public final void openActivation(String str) {
        // As with deactivation, modification, cancellation and renewal below, the first factory
        // argument is null and only the string is passed through.
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createActivationFragment(null, str));
    }

    @Override
    public final void openDeactivation(String str) {
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createDeactivationFragment(null, str));
    }

    @Override
    public final void openModification(String str) {
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createModificationFragment(null, str));
    }

    @Override
    public final void openCancellation(String str) {
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createCancellationFragment(null, str));
    }

    @Override
    public final void openRenewal(String str) {
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createRenewalFragment(null, str));
    }

    @Override
    public final void openProductInfo(DetailedProduct detailedProduct) {
        // The product is handed to the factory as a Serializable.
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createProductInfoFragment((Serializable) detailedProduct));
    }

    @Override
    public final BaseMvpFragment getDetailsFragment(DetailedProduct detailedProduct) {
        return ServiceBuilder.createDetailsFragment(detailedProduct);
    }

    @Override
    public final BaseMvpFragment getSettingsFragment(DetailedProduct detailedProduct) {
        // As in the flows above, the settings factory gets null as its first argument.
        return ServiceBuilder.createSettingsFragment(null, detailedProduct);
    }

    @Override
    public final BaseMvpFragment getUsageFragment(DetailedProduct detailedProduct) {
        return ServiceBuilder.createUsageFragment(detailedProduct);
    }

    @Override
    public final BaseMvpFragment getOverviewFragment(DetailedProduct detailedProduct) {
        return ServiceBuilder.createOverviewFragment(detailedProduct);
    }

    @Override
    public final void openBalances(String str, ServiceItem serviceItem, ServiceGroup serviceGroup, List<BalanceType> list) {
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createBalancesFragment(str, serviceItem, serviceGroup, list));
    }

    @Override
    public final void openVasCategory(DetailedProduct detailedProduct, ServiceGroup serviceGroup, VasCategory vasCategory) {
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createVasCategoryFragment(detailedProduct, serviceGroup, vasCategory));
    }

    @Override
    public final void openServiceItem(String str, ServiceItem serviceItem) {
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createServiceItemFragment(str, serviceItem));
    }

    @Override
    public final void openValueAddedService(ValueAddedService valueAddedService) {
        // Only the service's id reaches the fragment factory, not the whole object.
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createValueAddedServiceFragment(valueAddedService.getId()));
    }

    @Override
    public final void openAsset(ManageableAsset manageableAsset) {
        // Unlike the other open methods, this one shows a regular bottom sheet rather than a full
        // one.
        this.mFragmentCallback.openBottomSheetFragment(ServiceBuilder.createAssetFragment(manageableAsset));
    }

    @Override
    public final void openPrimaryAction(DetailedProduct detailedProduct) {
        // The primary and secondary actions differ only in the value passed to the same instance
        // factory: 1 here and 2 in openSecondaryAction.
        this.mFragmentCallback.openFullBottomSheetFragment(this.builder.createActionFragment(detailedProduct, 1));
    }

    @Override
    public final void openSecondaryAction(DetailedProduct detailedProduct) {
        this.mFragmentCallback.openFullBottomSheetFragment(this.builder.createActionFragment(detailedProduct, 2));
    }

    @Override
    public final void openHistory(String str) {
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createHistoryFragment(str));
    }

    @Override
    public final void openCodeVerification(String str, String str2, String str3, String str4, String str5, String str6) {
        // The verification flow always starts at SEND_CODE_STEP. The six strings are passed
        // through in order, with the Step inserted after the first.
        this.mFragmentCallback.openFullBottomSheetFragment(ServiceBuilder.createCodeVerificationFragment(str, CodeVerification.Step.SEND_CODE_STEP, str2, str3, str4, str5, str6));
    }
}
