/*
 * Drives the support form between the fragment and SupportFormPresenterImpl. onCreate shows
 * progress and starts the interactor, whose results come back through the show callbacks, and
 * onDestroy stops it. Submitting checks and trims the description, then hands the interactor a
 * ticket with the view's contact. Categories, load errors and send failures turn the fragment's
 * progress off and show their localized text. The billing callbacks do nothing, and every observe
 * method returns a new pass-through stream.
 */
package app.resources;

import android.net.Uri;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.api.entities.NewSupportTicket;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingDateResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingItemResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import java.util.List;

/**
 * Presenter of the support form: loads the form's categories and the user's profile through
 * SupportFormPresenterImpl, and sends the ticket the user filled in.
 */
public class SupportFormViewPresenter extends BasePresenter<SupportFormFragment, Object, SupportFormPresenterImpl>
        implements SupportFormContract.SupportFormView {
    private final IHelpAndSupportSettings settings;
    private final LanguageService languageService;

    public SupportFormViewPresenter(SupportFormFragment view, SupportFormPresenterImpl interactor,
                                    IHelpAndSupportSettings settings, LanguageService languageService) {
        // The router is null, so no method here may use mRouter.
        super(view, null, interactor);
        this.settings = settings;
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        // Progress stays on until showCategories, showError or hideProgressBar turns it off.
        mView.showProgress(true);
        mInteractor.init();
    }

    @Override
    public void onDestroy() {
        mInteractor.destroy();
    }

    /** Sends the filled-in ticket: a description is required. */
    public void submit(String category, String description) {
        // The description must be non-null. A blank one such as "   " trims to empty, so the
        // required-field error is shown, no progress starts and nothing is sent.
        if (description.trim().isEmpty()) {
            mView.showDescriptionError(languageService.getString(R.string.help_form_description_required));
            return;
        }
        mView.showProgress(true);
        // The trimmed text is sent, so " help " goes as "help". The ticket's second field stays
        // null, and the contact is read from the view at send time.
        mInteractor.submitTicket(new NewSupportTicket(category, null, description.trim(), mView.getContact()));
    }

    @Override
    public void addAttachment(Uri uri, String name) {
        // The attachment is not kept here; its name is only shown as a message.
        mView.showMessage(name);
    }

    @Override
    public void hideProgressBar() {
        mView.showProgress(false);
    }

    @Override
    public ConsentStream<List<BillingDateResponse>> observeBillingDates() {
        return new PassThroughStream<>();
    }

    @Override
    public ConsentStream<BillingAccounts> observeBillingAccounts() {
        return new PassThroughStream<>();
    }

    @Override
    public ConsentStream<SupportFormCategoryResponse> observeCategories() {
        return new PassThroughStream<>();
    }

    @Override
    public ConsentStream<StreamData<IProfile>> observeProfile() {
        return new PassThroughStream<>();
    }

    @Override
    public ConsentStream<BillingItemResponse> observeBillingItems() {
        return new PassThroughStream<>();
    }

    @Override
    public ConsentStream<Boolean> observeSubmitState() {
        return new PassThroughStream<>();
    }

    @Override
    public void showBillingItem(BillingItemResponse billingItemResponse) {
    }

    @Override
    public void showProfile(IProfile profile) {
        // The profile's email goes into the form's contact, and submit later reads the contact
        // from the view.
        mView.showContact(profile.getEmail());
    }

    @Override
    public boolean isBillingComplaintMode() {
        return false;
    }

    @Override
    public void showBillingDates(List<BillingDateResponse> list) {
    }

    @Override
    public void showBillingAccountList(BillingAccounts billingAccounts) {
    }

    @Override
    public void showMessage(String message) {
        mView.showMessage(message);
    }

    @Override
    public void showCategories(SupportFormCategoryResponse data) {
        mView.showProgress(false);
        mView.showCategories(data.getCategories());
    }

    @Override
    public void showFragment(SupportFormFragment fragment) {
    }

    @Override
    public void showError(Throwable error) {
        mView.showProgress(false);
        mView.showMessage(languageService.getString(R.string.help_form_load_failed));
    }

    @Override
    public boolean isProfileLoaded() {
        // The profile counts as loaded once the interactor's mProfileId is set; null means it is
        // not loaded yet.
        return mInteractor.mProfileId != null;
    }

    @Override
    public void showEmptyView() {
        // Unlike showError, this leaves the progress indicator as it is.
        mView.showMessage(languageService.getString(R.string.help_form_load_failed));
    }

    @Override
    public void showFailure(Throwable error) {
        mView.showProgress(false);
        mView.showMessage(languageService.getString(R.string.help_form_send_failed));
    }

    @Override
    public void showLoading() {
        mView.showProgress(true);
    }

    @Override
    public int getCategoryCount() {
        return mView.getCategoryCount();
    }

    @Override
    public IHelpAndSupportSettings getSettings() {
        return settings;
    }

    /** The ticket was created: the form is emptied and says so. */
    @Override
    public void showNotice(String notice) {
        mView.resetForm();
        // A null notice falls back to the localized "sent" text.
        mView.showMessage(notice != null ? notice : languageService.getString(R.string.help_form_sent));
    }
}
