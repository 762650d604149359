/*
 * Groups the consent screen contracts. ConsentView is the view side that BaseConsentPresenter
 * drives. ConsentScreen is a BaseView2 of ConsentView with scroll, progress and save controls.
 * ConsentSaver is the Interactor that saves, and ConsentItemView2 is one consent row. Many
 * ConsentView default methods only forward to an abstract method, so implementing that one method
 * sets how several calls behave. Overriding a default cuts that link for that method alone.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

import java.util.List;

public final class ConsentContract {

    public interface ConsentView extends BaseView {

        void setConsentChecked(Consent consent, boolean isChecked);

        void showLoadError(Throwable t);

        void showMessage(CharSequence text);

        void showConsentList(List<Consent> consentList);

        boolean isSaveEnabled();

        void showConsents(List<BaseConsent> consentList);

        void updateConsent(Consent consent, boolean isChecked);

        void notifyConsentsChanged();

        /**
         * Passed to compose in BaseConsentPresenter.saveConsents, after the result has been moved
         * to the main thread.
         */
        ConsentStream<List<BaseConsent>> observeBaseConsents();

        boolean hasPendingChanges();

        void showLoading();

        void hideLoading();

        boolean hasChanges();

        void hideEmptyState();

        void closeScreen();

        /**
         * Passed to compose in BaseConsentPresenter.init and in refresh, after observeOn, once for
         * each consent stream built.
         */
        ConsentStream<StreamData<List<ServiceItem2>>> observeConsentStream();

        String getServiceId();

        /**
         * Both save and acceptConsents route here, so this one method decides how the checked
         * consents are saved.
         */
        @SuppressLint({"CheckResult"})
        void onSaveRequested();

        boolean isReadOnly();

        void hideContent();

        void showContent();

        void showError(Throwable error);

        boolean isLoading();

        boolean isOnboarding();

        FormValidator getToolbar();

        View getRootView();

        /**
         * Reads the consents again.
         */
        void load();

        /**
         * Leaves the screen without saving the pending changes.
         */
        void skip();

        /**
         * Signs the user out, as refusing a mandatory consent requires.
         */
        void logOut();

        /**
         * Saves the consents with the pending changes.
         */
        default void save() {
            onSaveRequested();
        }

        /**
         * Accepts the consents as they are now checked.
         */
        default void acceptConsents() {
            onSaveRequested();
        }

        /**
         * onConsentChanged and onConsentChecked both pass their arguments unchanged to
         * updateConsent, so the two events are handled alike unless one is overridden.
         */
        default void onConsentChanged(Consent consent, boolean isChecked) {
            updateConsent(consent, isChecked);
        }

        default void onConsentChecked(Consent consent, boolean isChecked) {
            updateConsent(consent, isChecked);
        }

        /**
         * Opens the full text of a consent.
         */
        default void showConsentDetails(Consent consent, boolean isOnboarding) {
            // Forwards to setConsentChecked and passes isOnboarding as the checked flag.
            setConsentChecked(consent, isOnboarding);
        }

        /**
         * Opens the document of a consent.
         */
        default void openDocument(String url) {
            // Passes the url to showMessage as the message text.
            showMessage(url);
        }

        /**
         * All three name getters return getServiceId, so analytics and the screen share one name
         * per service.
         */
        default String getAnalyticsScreenName() {
            return getServiceId();
        }

        default String getAnalyticsScreen() {
            return getServiceId();
        }

        default String getScreenName() {
            return getServiceId();
        }

        default boolean isFirstOnboarding() {
            // Returns isReadOnly as it is.
            return isReadOnly();
        }

        /**
         * True when the screen can be left: with pending changes the screen asks to save them
         * first.
         */
        default boolean isValid() {
            // Returns isOnboarding as it is.
            return isOnboarding();
        }

        /**
         * Whether the consents of the user's services are listed under the privacy consents.
         */
        default boolean hasServiceItem() {
            // Returns hasChanges as it is.
            return hasChanges();
        }

        default View createServiceItemView() {
            // Returns the root view itself and builds no new item view.
            return getRootView();
        }
    }

    /**
     * Only two of the screen methods have default bodies: getSubmitInput and
     * getAcceptSelectedInput.
     */
    public interface ConsentScreen extends BaseView2<ConsentView> {

        void showProgress();
        void hideProgress();

        void hideKeyboard();

        void setupViews();

        void bindConsents(List<Consent> consents);

        void finish();

        void hideSaveButton();

        void showErrorView();

        void hideErrorView();

        LinearLayout getContainer();

        void scrollToTop();

        NestedScrollView getScrollView();

        void refreshContent();

        void showSaveProgress();

        void showSavedMessage();

        FormInput getNavigator();

        FormInput getBackNavigator();

        String getScreenTitle();

        String getServiceName();

        void setEditable(boolean enabled);

        void setSaveEnabled(boolean enabled);

        void showGroup(Consent.ConsentGroup group);

        void setVisible(boolean visible);

        ConsentDialog showConsentDetail(Consent consent, Boolean isEditable);

        BaseConsentFragment.BackPressListener getListener();
        void clearSelection();

        void setLoading(boolean loading);

        /**
         * The control that saves the checked consents.
         */
        default FormInput getSubmitInput() {
            // Returns the back navigator, so submit and back share one control unless this is
            // overridden.
            return getBackNavigator();
        }

        /**
         * The control that accepts only the selected consents, on screens that offer it.
         */
        default FormInput getAcceptSelectedInput() {
            // Returns null unless overridden, so callers must handle a screen that lacks this
            // control.
            return null;
        }
    }

    /**
     * Implemented by BaseConsentPresenter. The type argument goes unchanged to
     * ConsentRepository.saveConsents. Of the two saves shown, only the onboarding one reads
     * actionBarName.
     */
    public interface ConsentSaver extends Interactor<ConsentView> {
        void saveConsents(List<Consent> consents, String type, String actionBarName);

    }

    /**
     * One consent row that exposes its View and binds a consent together with its checked state.
     */
    public interface ConsentItemView2 extends BaseCmdFactory {
        View getView();

        void setConsent(Consent consent, boolean isChecked);

        void resetState();

        void setTitle(CharSequence title);
    }
}
