/*
 * Groups the interfaces of the support form screen. SupportFormPresenter is the request side,
 * implemented by SupportFormPresenterImpl. SupportFormView receives results, errors and progress
 * state, and it also supplies the ConsentStream values that the presenter applies to each request.
 * SupportFormModel describes the form widgets with their click, validation and selection streams,
 * and SupportFormRouter opens attachments and shows the form.
 */
package app.resources;

import android.net.Uri;

import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.api.entities.Attachment;
import com.meldalio.oneapp.helpandsupport.api.entities.NewSupportTicket;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccount;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingDateResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingItemResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.util.List;

public final class SupportFormContract {

    /**
     * Implemented by SupportFormPresenterImpl. Every method starts a request whose result comes
     * back through a SupportFormView method rather than a return value.
     */
    public interface SupportFormPresenter extends Interactor<SupportFormView> {
        void submitTicket(NewSupportTicket newSupportTicket);

        void reloadAccounts();

        /**
         * In SupportFormPresenterImpl this calls getBillingDates with both arguments unchanged and
         * applies observeBillingDates.
         */
        void loadBillingItems(String str, int i);

        /**
         * In SupportFormPresenterImpl this calls getBillItems with the argument and applies
         * observeBillingItems.
         */
        void loadBillingDetails(String str);
    }

    public interface SupportFormRouter extends BaseCmdFactory {
        void openAttachment(Uri uri, String str);

        void showSupportForm(SupportFormFragment supportFormFragment);
    }

    public interface SupportFormView extends BaseView {
        void addAttachment(Uri uri, String str);

        void hideProgressBar();

        /**
         * SupportFormPresenterImpl casts the objects returned by the observe methods to
         * ObservableTransformer or SingleTransformer. Implementations must therefore also
         * implement that type, or the cast throws ClassCastException.
         */
        ConsentStream<List<BillingDateResponse>> observeBillingDates();

        ConsentStream<BillingAccounts> observeBillingAccounts();

        ConsentStream<SupportFormCategoryResponse> observeCategories();

        ConsentStream<StreamData<IProfile>> observeProfile();

        ConsentStream<BillingItemResponse> observeBillingItems();

        ConsentStream<Boolean> observeSubmitState();

        void showBillingItem(BillingItemResponse billingItemResponse);

        void showProfile(IProfile iProfile);

        boolean isBillingComplaintMode();

        void showBillingDates(List<BillingDateResponse> list);

        void showBillingAccountList(BillingAccounts billingAccounts);

        void showMessage(String message);

        void showCategories(SupportFormCategoryResponse data);

        void showFragment(SupportFormFragment fragment);

        /**
         * SupportFormPresenterImpl uses showError for load failures and showFailure for submit
         * failures.
         */
        void showError(Throwable error);

        boolean isProfileLoaded();

        void showEmptyView();

        void showFailure(Throwable error);

        void showLoading();

        int getCategoryCount();

        /**
         * SupportFormPresenterImpl reads isEnableBillingComplaint from these settings in init to
         * build the category request, so the settings must be non-null by then.
         */
        IHelpAndSupportSettings getSettings();

        void showNotice(String notice);
    }

    /**
     * Extends BaseView2 over SupportFormView. The Countdown-typed methods cover cancel clicks,
     * send clicks and submit completion, and the Validatable ones cover the selected service,
     * category, billing account, date and bill item.
     */
    public interface SupportFormModel extends BaseView2<SupportFormView> {
        Attachment getAttachment();

        Countdown observeCancelClick();

        Countdown observeSendClick();

        FormInput observeValidation();

        Countdown observeSubmitCompletion();

        String getDescription();

        AppSpinner getCategorySpinner();

        void requestPermissions();

        void resetForm();

        void setDescription(String str);

        void setSelectedPosition(int i);

        Validatable<IService> observeService();

        Validatable<String> observeCategoryName();

        Validatable<SupportFormCategoryResponse.FormCategory> observeFormCategory();

        void showBillingAccounts(BillingAccounts billingAccounts);

        void showBillingItems(BillingItemResponse billingItemResponse);

        void showMessage(String str);

        void showServices(List<IService> list);

        Validatable<BillingAccount> observeBillingAccount();

        void showFormCategories(List<SupportFormCategoryResponse.FormCategory> list);

        void showLoading();

        Validatable<BillingDateResponse> observeBillingDate();

        void showBillingDates(List<BillingDateResponse> list);

        Validatable<BillingItemResponse.BillItem> observeBillItem();
    }
}
