/*
 * Shows the privacy consents in a bottom sheet, one row per consent with a checkbox, a name, a
 * description, an optional document button and a show-more button. initPresenter reads the consent
 * list from the PARAM_CONSENTS argument and passes it to the presenter. bindConsents stores the
 * list it is given and logs a summary event, and createConsentView builds each row. The CMS flag
 * isConsentThirdVersionEnabled changes the buttons, the row texts and the handling of mandatory
 * consents. Listener classes receive this fragment and, where needed, the consent; the static
 * methods at the end take the same arguments and forward to the presenter or log analytics.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.resources.AnalyticsEvent;
import app.resources.AnalyticsTracker2;
import app.resources.AppResources2;
import app.resources.ComponentContainer;
import app.resources.ConsentDialog;
import app.resources.ConsentType;
import app.resources.FormInput;
import app.resources.PrivacyCheckboxClickListener;
import app.resources.PrivacyConsentSheetCheckedListener;
import app.resources.PrivacyConsentSheetClickListener;
import app.resources.PrivacyConsentSheetConsentClickListener;
import app.resources.PrivacyConsentSheetRunnable;
import app.resources.PrivacyConsentSheetToggleListener;
import app.resources.ServiceItem2;
import app.resources.ConsentIntentFactory;
import app.resources.SettingsViewInjector;
import app.resources.StringUtils2;

public class PrivacyConsentBottomSheetFragment extends BaseConsentBottomSheetFragment {
    /**
     * Argument key built from the class name; getConsentsFromArguments reads its value back as a
     * ServiceItem2 array and casts each element to Consent.
     */
    public static final String PARAM_CONSENTS = (PrivacyConsentBottomSheetFragment.class.getName() + ".ParamConsents");
    @BindView(AppResources2.ViewIds.acceptSelectedButton)
    public SubmitButton mAcceptSelectedButton;
    /**
     * Latest list given to bindConsents, refilled in place; onAcceptAllClicked counts from it for
     * its analytics event.
     */
    public List<Consent> consents = new ArrayList<>();

    @Override
    public final CharSequence getTitleText() {
        return this.mLanguageService.getText(AppResources2.ConsentStrings.privacyConsentTitle, new Object[0]);
    }

    @Override
    public final CharSequence getDescriptionText() {
        return this.mLanguageService.getText(AppResources2.ConsentStrings.privacyConsentDescription, new Object[0]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(AppResources2.LayoutIds.fragmentPrivacyConsentBottomSheet, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // With the flag on, continue is relabelled as accept all and the accept-selected button is
        // shown (visibility 0 is View.VISIBLE, 8 is View.GONE); the return stops the flag-off
        // label from overwriting it.
        if (this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) {
            this.mContinue.setLabel(this.mLanguageService.getText(AppResources2.ConsentStrings.consentAcceptAll, new Object[0]));
            this.mContinue.setOnClickListener(new PrivacyConsentSheetClickListener(this));
            this.mAcceptSelectedButton.setVisibility(0);
            return;
        }
        // With the flag off, no click listener is set here and the accept-selected button is
        // removed from the layout.
        this.mContinue.setLabel(this.mLanguageService.getText(AppResources2.ConsentStrings.consentContinue, new Object[0]));
        this.mAcceptSelectedButton.setVisibility(8);
    }

    @Override
    public final String getScreenTitle() {
        return "privacy";
    }

    @Override
    public final ConsentType createPresenter() {
        return ConsentType.PRIVACY;
    }

    @Override
    public final boolean shouldShowAllConsents() {
        // Missing arguments count as not onboarding; otherwise the IS_ONBOARDING flag decides,
        // defaulting to false.
        if (getArguments() == null) {
            return false;
        }
        return getArguments().getBoolean("IS_ONBOARDING", false);
    }

    @Override
    public final Pair<ConsentDialog, View> createConsentView(final Consent consent, Boolean showDivider) {
        boolean hasUrl = false;
        // Inflated with no parent and attach false, so the row is returned detached and is not
        // added to any container here.
        View itemView = LayoutInflater.from(getViewContext()).inflate(AppResources2.LayoutIds.itemPrivacyConsent, null, false);
        AppCheckbox appCheckbox = (AppCheckbox) itemView.findViewById(AppResources2.ViewIds.consentCheckbox);
        TextView textView = (TextView) itemView.findViewById(AppResources2.ViewIds.consentName);
        final TextView descriptionView = (TextView) itemView.findViewById(AppResources2.ViewIds.consentDescription);
        final AppButton documentButton = (AppButton) itemView.findViewById(AppResources2.ViewIds.consentDocumentButton);
        View checkboxArea = itemView.findViewById(AppResources2.ViewIds.consentCheckboxArea);
        View divider = itemView.findViewById(AppResources2.ViewIds.consentDivider);
        final AppButton showMoreButton = (AppButton) itemView.findViewById(AppResources2.ViewIds.consentShowMoreButton);
        divider.setVisibility(showDivider.booleanValue() ? 0 : 8);
        boolean consentThirdVersionEnabled = this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled();
        String name = consentThirdVersionEnabled ? consent.getName() : (consent.getAgreeText() == null || consent.getAgreeText().isEmpty()) ? "" : consent.getAgreeText();
        String agreeText = consentThirdVersionEnabled ? consent.getAgreeText() : "";
        if (!consentThirdVersionEnabled) {
            agreeText = this.mLanguageService.getText(consent.getMandatory() ? AppResources2.ConsentStrings.consentMandatory : AppResources2.ConsentStrings.consentOptional, new Object[0]).toString();
        }
        // The stored value is applied before the change listener is added, so this initial state
        // never reaches that listener.
        appCheckbox.setChecked(consent.getValue());
        appCheckbox.onCheckedChangeListeners.add(new PrivacyConsentSheetCheckedListener(this, consent));
        textView.setText(name);
        // An empty description is hidden rather than left as a blank line.
        if (StringUtils2.isEmpty(agreeText)) {
            descriptionView.setVisibility(8);
        } else {
            descriptionView.setVisibility(0);
            descriptionView.setText(agreeText);
        }
        showMoreButton.setOnClickListener(new PrivacyConsentSheetToggleListener(this, consent));
        checkboxArea.setOnClickListener(new PrivacyCheckboxClickListener(appCheckbox));
        // Under the flag, mandatory consents are forced checked, dimmed to half opacity and made
        // unclickable on both the checkbox and its surrounding area, so they cannot be unticked.
        if (consentThirdVersionEnabled && consent.getMandatory()) {
            appCheckbox.setAlpha(0.5f);
            appCheckbox.setChecked(true);
            appCheckbox.setEnabled(false);
            appCheckbox.setClickable(false);
            checkboxArea.setClickable(false);
        }
        // The document button is shown only when the consent has a URL; its label passes the
        // consent name as a format argument.
        if (consent.getUrl() != null) {
            hasUrl = true;
        }
        documentButton.setVisibility(hasUrl ? 0 : 8);
        if (consent.getUrl() != null) {
            documentButton.setText(this.mLanguageService.getText(AppResources2.ConsentStrings.consentReadDocument, consent.getName()));
            documentButton.setOnClickListener(new PrivacyConsentSheetConsentClickListener(this, consent));
        }
        // The line count is known only after layout, so this listener removes itself on its first
        // callback and then decides whether to collapse.
        descriptionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                descriptionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int lineCount = descriptionView.getLineCount();
                // Only descriptions over six lines collapse, to three lines with an ellipsis.
                // Example: 7 lines gives 3 lines shown, show-more visible and the document button
                // hidden even with a URL; 6 lines stays full with the document button following
                // the URL.
                boolean exceedsLines = lineCount > 6;
                if (exceedsLines) {
                    descriptionView.setMaxLines(3);
                    descriptionView.setEllipsize(TextUtils.TruncateAt.END);
                }
                // A collapsed description shows the show-more button in place of the document button
                showMoreButton.setVisibility(exceedsLines ? 0 : 8);
                documentButton.setVisibility(!exceedsLines && consent.getUrl() != null ? 0 : 8);
            }
        });
        // The caller receives the checkbox, typed as ConsentDialog, together with the row's root
        // view.
        return new Pair<>(appCheckbox, itemView);
    }

    @Override
    public void initPresenter() {
        ((SettingsViewInjector) ComponentContainer.get()).injectPrivacyConsentBottomSheet(this);
        ((ConsentIntentFactory) mSettingBuilder).buildPrivacyConsentPresenter(this, getConsentsFromArguments());
    }

    private List<Consent> getConsentsFromArguments() {
        // Without arguments the list is empty; every stored item is cast to Consent, so the array
        // may hold only Consent instances or a ClassCastException follows.
        ServiceItem2[] items = (ServiceItem2[]) (getArguments() != null ? getArguments().getSerializable(PARAM_CONSENTS) : new ServiceItem2[0]);
        List<Consent> list = new ArrayList<>();
        for (ServiceItem2 item : items) {
            list.add((Consent) item);
        }
        return list;
    }

    @Override
    public void logScreenName() {
        super.logScreenName();
        List<Consent> list = getConsentsFromArguments();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getId();
        }
    }

    @Override
    public void finish() {
        // Closes the whole host activity, not just the sheet, and does nothing once the fragment
        // is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public final void bindConsents(List<Consent> list) {
        // Clearing and refilling keeps the same list object that onAcceptAllClicked later reads.
        this.consents.clear();
        this.consents.addAll(list);
        AnalyticsTracker2 tracker = this.mLazyLoadAnalyticsUtil.get();
        String screenName = this.mPresenter.getScreenName();
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("first_onboarding", this.mPresenter.isFirstOnboarding() ? "yes" : "no");
        event.params.put("nr_of_consents", Integer.valueOf(list.size()));
        event.params.put("nr_of_mandatory_consents", Integer.valueOf(countMandatory(list)));
        // Checked and unchecked are counted in two passes and always sum to the list size.
        // Example: 5 consents, 2 mandatory, 3 with value true give checked 3 and unchecked 2.
        int unchecked = 0;
        int checked = 0;
        for (Consent consent : list) {
            if (consent.getValue()) {
                checked++;
            }
        }
        event.params.put("nr_of_checked_consents", Integer.valueOf(checked));
        for (Consent consent : list) {
            if (!consent.getValue()) {
                unchecked++;
            }
        }
        event.params.put("nr_of_unchecked_consents", Integer.valueOf(unchecked));
        tracker.logScreenEvent(screenName, "consent_summary_screen", event);
    }

    /**
     * Counts consents whose getMandatory is true; an empty list gives 0.
     */
    private static int countMandatory(List<Consent> list) {
        int i = 0;
        for (Consent mandatory : list) {
            if (mandatory.getMandatory()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Empty body: this sheet registers no close listener through this hook.
     */
    @Override
    public final void setCloseClickListener(View.OnClickListener onClickListener) {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final FormInput getSubmitInput() {
        // With the flag on, continue means accept all, so the accept-selected button is the submit
        // input; otherwise continue is.
        return this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled() ? this.mAcceptSelectedButton : this.mContinue;
    }

    @Override
    public final FormInput getAcceptSelectedInput() {
        return this.mAcceptSelectedButton;
    }

    /**
     * Puts continue into its progress state, logs an event reporting every consent as checked,
     * ticks each row's checkbox, then runs PrivacyConsentSheetRunnable 500 ms later. Every child
     * of mCheckboxContainer must contain a consentCheckbox view, or the cast or the setChecked
     * call fails.
     */
    public static void onAcceptAllClicked(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment) {
        privacyConsentBottomSheetFragment.mContinue.setProgress(1);
        AnalyticsTracker2 tracker = privacyConsentBottomSheetFragment.mLazyLoadAnalyticsUtil.get();
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("first_onboarding", privacyConsentBottomSheetFragment.mPresenter.isFirstOnboarding() ? "yes" : "no");
        event.params.put("nr_of_consents", Integer.valueOf(privacyConsentBottomSheetFragment.consents.size()));
        event.params.put("nr_of_mandatory_consents", Integer.valueOf(countMandatory(privacyConsentBottomSheetFragment.consents)));
        // The counts report the state about to be set below: checked equals the list size and
        // unchecked is 0.
        event.params.put("nr_of_checked_consents", Integer.valueOf(privacyConsentBottomSheetFragment.consents.size()));
        event.params.put("nr_of_unchecked_consents", Integer.valueOf(0));
        tracker.logScreenEvent("Onboarding", "consent_accept_all", event);
        for (int i = 0; i < privacyConsentBottomSheetFragment.mCheckboxContainer.getChildCount(); i++) {
            ((AppCheckbox) privacyConsentBottomSheetFragment.mCheckboxContainer.getChildAt(i).findViewById(AppResources2.ViewIds.consentCheckbox)).setChecked(true);
        }
        // The no-argument Handler posts to the calling thread's looper, so this must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new PrivacyConsentSheetRunnable(privacyConsentBottomSheetFragment), 500L);
    }

    public static void onConsentCheckedChanged(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment, Consent consent, boolean checked) {
        privacyConsentBottomSheetFragment.mPresenter.onConsentChecked(consent, checked);
    }

    public static void toggleCheckbox(AppCheckbox appCheckbox) {
        appCheckbox.toggle();
    }

    /**
     * Logs two events, a plain consent_document_view with the consent name as label and a
     * screen-scoped consent_document_clicked with label, onboarding flag and consent id, then asks
     * the presenter to open the URL. createConsentView sets the listener that carries the consent
     * only when its URL is non-null.
     */
    public static void onConsentDocumentClicked(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment, Consent consent) {
        AnalyticsTracker2 tracker = privacyConsentBottomSheetFragment.mLazyLoadAnalyticsUtil.get();
        AnalyticsEvent viewEvent = AnalyticsEvent.create();
        viewEvent.params.put("label", consent.getName());
        tracker.logEvent("consent_document_view", viewEvent);
        AnalyticsEvent clickEvent = new AnalyticsEvent();
        clickEvent.params.put("label", consent.getName());
        clickEvent.params.put("first_onboarding", privacyConsentBottomSheetFragment.mPresenter.isFirstOnboarding() ? "yes" : "no");
        clickEvent.params.put("consent_id", consent.getId());
        privacyConsentBottomSheetFragment.mLazyLoadAnalyticsUtil.get().logScreenEvent(privacyConsentBottomSheetFragment.mPresenter.getScreenName(), "consent_document_clicked", clickEvent);
        privacyConsentBottomSheetFragment.mPresenter.openDocument(consent.getUrl());
    }

    public static void onShowMoreClicked(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment, Consent consent) {
        // The onboarding flag follows the same rule as shouldShowAllConsents: false when arguments
        // are missing.
        privacyConsentBottomSheetFragment.mPresenter.showConsentDetails(consent, privacyConsentBottomSheetFragment.getArguments() != null ? privacyConsentBottomSheetFragment.getArguments().getBoolean("IS_ONBOARDING", false) : false);
    }

    public static void onConsentsConfirmed(PrivacyConsentBottomSheetFragment privacyConsentBottomSheetFragment) {
        privacyConsentBottomSheetFragment.mPresenter.acceptConsents();
    }
}
