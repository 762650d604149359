/*
 * Interfaces for the PIN login and registration flow. PinView is what PinEntryPresenter and its Rx
 * consumers drive: loading, access and error states, and the asset stream used after a successful
 * login result. PinSetupView covers the input side, and PinPresenter lists the create, login and
 * reset calls that PinEntryPresenter implements.
 */
package app.resources;

import app.resources.AssetSource.AssetLists;
import app.resources.OtpContract.OtpInputView;
import app.resources.OtpContract.OtpPresenterInterface;
import app.resources.OtpContract.OtpView;
import app.resources.PinOptions.DeliveryChannel;
import app.resources.PinOptions.PinFlowType;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

public final class PinEntryContract {

    public interface PinView extends OtpView {
        /**
         * PinEntryPresenter casts this return value to SingleTransformer and applies it to the
         * create-PIN request.
         */
        ConsentStream<LoginResult> observeAccessResult();

        void showAuthResult(AssetLists res);

        void showDiscoveredServices();

        /**
         * DiscoverResultMapper passes this stream to assetSource.loadAssets and keeps only the
         * first emitted item.
         */
        ConsentStream<StreamData<AssetLists>> observeServiceStream();

        void showProfileLoading();

        void showProfilePin();

        /**
         * For ACCESS_RESTRICTED, DiscoverResultMapper calls showAccessRestricted and
         * PinResultConsumer2 then calls showAccessRestrictedError, so both run for one result.
         */
        void showAccessRestricted();

        void showPinError(String msg);

        void showAccessRestrictedError();

        void showServices(DiscoverServicesResponse response);

        void showLoading2();

        /**
         * Called by PinResetConsumer, LoginErrorConsumer2 and PinResultConsumer2 on the createPin
         * path.
         */
        void hideLoading();

        void showLoginError();
    }

    public interface PinSetupView extends OtpInputView<PinView> {
        void setMessage(CharSequence formattedPhoneNumber, String deliveryMethodParam, String deliveryMethodResId);

        void setTitle(CharSequence title);

        void setSubtitle(CharSequence subtitle);

        PinFlowType getPinFlowType();

        boolean isPinEnabled();

        DeliveryChannel getDeliveryChannel();

        Countdown getPinFormBuilder();

        FormInput getPinForm();

        void hideProgress();
    }

    public interface PinPresenter extends OtpPresenterInterface<PinView> {

        void createPin(String pin);

        void resetPin();
        void loginWithPin(String pin);

        /**
         * True only when the auth settings, the account selection and the repository check in
         * PinEntryPresenter all allow it.
         */
        boolean isPasswordResetAllowed();
    }

    public interface ServiceListView extends BaseCmdFactory {

        void showAssetChanges(List<IManageableAsset> removeable, List<IManageableAsset> added);

        void showServices(List<ServiceItem2> serviceList);

        void showEmptyState();

        void showErrorState();

        void navigateToNextStep();

        void hideServiceList();

        void showServiceList(List<ServiceItem2> serviceList);

        void showSuccessState();
    }

    public interface FinishListener {
        void onFinish();
    }

}
