/*
 * Base for consent screens in the settings flow. bindConsents keeps a copy of the loaded consents
 * and, on the privacy screen, reports summary analytics; showConsentDetail adds one subclass-built
 * row per consent to the checkbox container. Many contract callbacks forward to a
 * ConsentViewController and a back-press listener, which the host must set through
 * setViewController and setBackPressListener before the presenter triggers them. Other callbacks
 * open a confirmation or choice dialog, or end the activity. Static helpers take the fragment as
 * an argument and drive the presenter: save then load, skip, retry and log out, or they finish the
 * screen.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity;

import java.util.ArrayList;
import java.util.List;

import app.resources.AnalyticsEvent;
import app.resources.AnalyticsTracker2;
import app.resources.AppResources2;
import app.resources.BaseConsentFragmentPrimaryClickListener;
import app.resources.BaseConsentFragmentRunnable;
import app.resources.BaseConsentFragmentSecondaryClickListener;
import app.resources.BaseConsentFragmentTertiaryClickListener;
import app.resources.ConsentContract;
import app.resources.ConsentDialog;
import app.resources.FormInput;
import javax.inject.Inject;
import app.resources.LanguageService;
import app.resources.RatingAppDialog;
import app.resources.SettingNavigator;

public abstract class BaseConsentFragment extends BaseFragment<ConsentContract.ConsentView> implements ConsentContract.ConsentScreen {
    /**
     * This fragment's own list, refilled in place by bindConsents and counted by both analytics
     * methods; it stays empty until the first bind, which yields zero counts.
     */
    protected List<Consent> consents = new ArrayList<>();
    @Inject
    public AnalyticsTracker2 mAnalyticsUtil;
    @BindView(AppResources2.ViewIds.checkboxContainer)
    protected ViewGroup mCheckboxContainer;
    @BindView(AppResources2.ViewIds.contentListContainer)
    protected ViewGroup mContentListContainer;
    @BindView(AppResources2.ViewIds.emptyNotificationConsentListMessageContainer)
    protected ViewGroup mEmptyNotificationConsentListMessageContainer;
    @BindView(AppResources2.ViewIds.emptyPrivacyConsentListMessageContainer)
    protected ViewGroup mEmptyPrivacyConsentListMessageContainer;
    @Inject
    public LanguageService mLanguageService;
    @Inject
    public SettingNavigator mSettingBuilder;
    @Inject
    public ISettingCmsSettingsProvider mSettingCmsSettingsProvider;
    @BindView(AppResources2.ViewIds.title)
    TextView mTitle;
    /**
     * Null until setBackPressListener is called; getListener returns it as is.
     */
    protected BackPressListener backPressListener;
    /**
     * Null until setViewController is called; every callback that delegates to it needs it set
     * first.
     */
    protected ConsentViewController viewController;

    protected abstract Pair<ConsentDialog, View> createConsentView(Consent consent, Boolean bool);

    protected abstract CharSequence getTitleText();

    /**
     * Builds one consent row, as {@link #createConsentView} does; screens whose rows need more
     * than that override it.
     */
    protected Pair<ConsentDialog, View> createConsentItem(Consent consent, boolean showDivider) {
        return createConsentView(consent, showDivider);
    }

    /**
     * Shows that the consents are being loaded: the consent settings screen shows its
     * placeholders.
     */
    public void showLoading() {
        setEditable(true);
    }

    /**
     * Called each time the saved consents are shown; screens with views of their own to set up
     * override it.
     */
    @Override
    public void setupViews() {
    }

    public interface BackPressListener {
        boolean onBackPressed();

        /**
         * True when the host wants the screen closed, with RESULT_OK, once the consents are saved.
         */
        boolean isEnabled();
    }

    public interface ConsentViewController {
        void disableCheckboxes();

        void enableCheckboxes();

        SubmitButton getSubmitButton();

        void setLoading(boolean z);

        void setSkipEnabled(boolean z);

        void setSubmitEnabled(boolean z);

        void submit();

        /**
         * Enables or disables the controller's buttons.
         */
        void setEnabled(boolean enabled);

        /**
         * Shows or hides the controller's buttons.
         */
        void setVisible(boolean visible);
    }

    @Override
    public final FormInput getNavigator() {
        return null;
    }

    @Override
    public final NestedScrollView getScrollView() {
        return null;
    }

    /**
     * Fixed service name for this screen, unlike "Onboarding" in the bottom-sheet base.
     */
    @Override
    public final String getServiceName() {
        return "Settings";
    }

    @Override
    public final void showGroup(Consent.ConsentGroup group) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources2.LayoutIds.fragmentConsent, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set once the activity exists; mTitle must be bound by then, because there
        // is no null check here.
        this.mTitle.setText(getTitleText());
    }

    @Override
    public final void showSavedMessage() {
        // A finished save is reported by calling submit on the view controller.
        this.viewController.submit();
    }

    @Override
    public final void showErrorView() {
        // Drops every row; rows come back only through new showConsentDetail calls.
        this.mCheckboxContainer.removeAllViews();
    }

    @Override
    public final void setEditable(boolean editable) {
        FragmentActivity activity = getActivity();
        // Forwards to ConsentSettingsActivity.showLoading only when that activity is the host;
        // under any other host nothing happens.
        if (activity instanceof ConsentSettingsActivity) {
            ((ConsentSettingsActivity) activity).showLoading(editable);
        }
    }

    @Override
    public ConsentDialog showConsentDetail(Consent consent, Boolean shouldSave) {
        Pair<ConsentDialog, View> consentPair = createConsentView(consent, shouldSave);
        this.mCheckboxContainer.addView(consentPair.getSecond());
        return consentPair.getFirst();
    }

    @Override
    public final FormInput getBackNavigator() {
        // The controller's submit button serves as the back navigator.
        return this.viewController.getSubmitButton();
    }

    @Override
    public final void setSaveEnabled(boolean saveEnabled) {
        // The contract's save-enabled state drives the controller's skip button.
        this.viewController.setSkipEnabled(saveEnabled);
    }

    @Override
    public final void setVisible(boolean visible) {
        // Visibility is passed to the controller's setLoading.
        this.viewController.setLoading(visible);
    }

    @Override
    public final void refreshContent() {
        // Disables the controller's checkboxes.
        this.viewController.disableCheckboxes();
    }

    @Override
    public final void scrollToTop() {
        // Enables the controller's checkboxes.
        this.viewController.enableCheckboxes();
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    /**
     * Ends the host activity with result -1 (Activity.RESULT_OK) and an empty Intent.
     */
    @Override
    public final void hideProgress() {
        Intent intent = new Intent();
        getActivity().setResult(-1, intent);
        getActivity().finish();
    }

    /**
     * Opens a cancelable confirmation dialog. Only its positive button gets a listener, bound to
     * this fragment, and all four texts come from the language service with no format arguments.
     */
    @Override
    public final void showProgress() {
        Context viewContext = getViewContext();
        RatingAppDialog.AlertDialogBuilder builder = new RatingAppDialog.AlertDialogBuilder(viewContext);
        builder.cancelable = Boolean.TRUE;
        builder.title = this.mLanguageService.getString(AppResources2.ConsentStrings.confirmDialogTitle, new Object[0]);
        builder.positiveListener = new BaseConsentFragmentSecondaryClickListener(this);
        builder.positiveText = this.mLanguageService.getString(AppResources2.ConsentStrings.confirmDialogPositive, new Object[0]);
        builder.negativeText = this.mLanguageService.getString(AppResources2.ConsentStrings.confirmDialogNegative, new Object[0]);
        builder.message = this.mLanguageService.getString(AppResources2.ConsentStrings.confirmDialogMessage, new Object[0]);
        new RatingAppDialog(builder).show();
    }

    /**
     * Opens a cancelable choice dialog whose positive and negative buttons each get their own
     * listener bound to this fragment.
     */
    @Override
    public final void hideKeyboard() {
        Context viewContext = getViewContext();
        RatingAppDialog.AlertDialogBuilder builder = new RatingAppDialog.AlertDialogBuilder(viewContext);
        builder.cancelable = Boolean.TRUE;
        builder.title = this.mLanguageService.getString(AppResources2.ConsentStrings.choiceDialogTitle, new Object[0]);
        builder.positiveListener = new BaseConsentFragmentPrimaryClickListener(this);
        builder.positiveText = this.mLanguageService.getString(AppResources2.ConsentStrings.choiceDialogPositive, new Object[0]);
        builder.negativeListener = new BaseConsentFragmentTertiaryClickListener(this);
        builder.negativeText = this.mLanguageService.getString(AppResources2.ConsentStrings.choiceDialogNegative, new Object[0]);
        builder.message = this.mLanguageService.getString(AppResources2.ConsentStrings.choiceDialogMessage, new Object[0]);
        new RatingAppDialog(builder).show();
    }

    @Override
    public final BackPressListener getListener() {
        return this.backPressListener;
    }

    @Override
    public final LinearLayout getContainer() {
        if (this.mCheckboxContainer instanceof LinearLayout) {
            return (LinearLayout) this.mCheckboxContainer;
        }
        return null;
    }

    /**
     * Reports every stored consent as checked and none as unchecked, before checkAllCheckboxes
     * ticks them. Example: 6 consents with 2 mandatory give nr_of_consents 6, mandatory 2, checked
     * 6 and unchecked 0. With the third consent version enabled the skip button is disabled. A
     * BaseConsentFragmentRunnable is then posted 500 ms later on a Handler tied to the calling
     * thread's Looper.
     */
    public final void sendAcceptAllAnalytics() {
        AnalyticsTracker2 analyticsTracker = this.mLazyLoadAnalyticsUtil.get();
        String screenName = this.mPresenter.getAnalyticsScreenName();
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("first_onboarding", "no");
        event.params.put("nr_of_consents", Integer.valueOf(this.consents.size()));
        event.params.put("nr_of_mandatory_consents", Integer.valueOf(countMandatory(this.consents)));
        event.params.put("nr_of_checked_consents", Integer.valueOf(this.consents.size()));
        event.params.put("nr_of_unchecked_consents", Integer.valueOf(0));
        analyticsTracker.trackEvent(screenName, "consent_accept_all", event);
        checkAllCheckboxes();
        if (this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) {
            this.viewController.setSkipEnabled(false);
        }
        new Handler().postDelayed(new BaseConsentFragmentRunnable(this), 500);
    }

    public void checkAllCheckboxes() {
        // Each row must hold an AppCheckbox under the checkbox id, or the cast or call fails.
        for (int i = 0; i < this.mCheckboxContainer.getChildCount(); i++) {
            ((AppCheckbox) this.mCheckboxContainer.getChildAt(i).findViewById(AppResources2.ViewIds.checkbox)).setChecked(true);
        }
    }

    /**
     * Dims each row to half opacity and disables its checkbox and row click; unlike the
     * bottom-sheet version, it leaves the checkbox's clickable flag alone.
     */
    @Override
    public void hideErrorView() {
        for (int i = 0; i < this.mCheckboxContainer.getChildCount(); i++) {
            View child = this.mCheckboxContainer.getChildAt(i);
            View checkbox = (AppCheckbox) child.findViewById(AppResources2.ViewIds.checkbox);
            child.setAlpha(0.5f);
            checkbox.setEnabled(false);
            child.setClickable(false);
        }
    }

    /**
     * Undoes hideErrorView: full opacity, checkbox enabled, row clickable.
     */
    @Override
    public void clearSelection() {
        for (int i = 0; i < this.mCheckboxContainer.getChildCount(); i++) {
            View child = this.mCheckboxContainer.getChildAt(i);
            View checkbox = (AppCheckbox) child.findViewById(AppResources2.ViewIds.checkbox);
            child.setAlpha(1.0f);
            checkbox.setEnabled(true);
            child.setClickable(true);
        }
    }

    /**
     * Copies the given consents into this fragment's own list, replacing the old contents. Summary
     * analytics are sent only when the screen title equals "privacy" ignoring case; because the
     * literal comes first, a null title just skips them. Example: 4 consents, 1 mandatory, 3 with
     * getValue true give nr_of_consents 4, mandatory 1, checked 3 and unchecked 1.
     */
    @Override
    public void bindConsents(List<Consent> consents) {
        this.consents.clear();
        this.consents.addAll(consents);
        if ("privacy".equalsIgnoreCase(getScreenTitle())) {
            AnalyticsTracker2 analyticsTracker = this.mLazyLoadAnalyticsUtil.get();
            String screenName = this.mPresenter.getAnalyticsScreenName();
            AnalyticsEvent event = AnalyticsEvent.create();
            event.params.put("first_onboarding", "no");
            event.params.put("nr_of_consents", Integer.valueOf(consents.size()));
            event.params.put("nr_of_mandatory_consents", Integer.valueOf(countMandatory(consents)));
            int nrCheckConsents = 0;
            // Checked and unchecked are counted in two passes over the same list, so the two
            // counts always add up to nr_of_consents.
            for (Consent consent : consents) {
                if (consent.getValue()) {
                    nrCheckConsents++;
                }
            }
            event.params.put("nr_of_checked_consents", Integer.valueOf(nrCheckConsents));
            int nrUncheckConsents = 0;
            for (Consent consent2 : consents) {
                if (!consent2.getValue()) {
                    nrUncheckConsents++;
                }
            }
            event.params.put("nr_of_unchecked_consents", Integer.valueOf(nrUncheckConsents));
            analyticsTracker.trackEvent(screenName, "consent_summary_screen", event);
        }
    }

    /**
     * Counts the stored mandatory flag through getMandatory, not the provider-adjusted
     * getSimplifiedMandatory.
     */
    private static int countMandatory(List<Consent> consents) {
        int count = 0;
        for (Consent consent : consents) {
            if (consent.getMandatory()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Like the static helpers below, it takes the fragment explicitly, so it can be called from
     * outside classes that hold a reference to it.
     */
    public static void finishScreen(BaseConsentFragment me) {
        me.getActivity().finish();
    }

    public static void forceLogOut(BaseConsentFragment me) {
        // Logs through the injected mAnalyticsUtil, not the lazily loaded tracker, before asking
        // the presenter to log out.
        me.mAnalyticsUtil.logEvent("force_log_out");
        me.mPresenter.logOut();
    }

    public static void skipConsents(BaseConsentFragment me) {
        me.mPresenter.skip();
    }

    public static void saveConsents(BaseConsentFragment me) {
        // Requests a save and then a new load, in that order.
        me.mPresenter.save();
        me.mPresenter.load();
    }

    public static void retryLoad(BaseConsentFragment me) {
        me.mPresenter.load();
    }

    @Override
    public void hideSaveButton() {
    }

    @Override
    public void showSaveProgress() {
    }

    public final void setViewController(ConsentViewController viewController) {
        this.viewController = viewController;
    }

    public final void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }
}
