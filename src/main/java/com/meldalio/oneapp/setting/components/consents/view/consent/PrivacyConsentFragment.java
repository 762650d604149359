/*
 * Builds the privacy consent screen. initPresenter injects dependencies and passes the Consent
 * array from the fragment arguments to a builder. createConsentView turns one Consent into a row
 * and returns it paired with its checkbox. The static helpers are the row's listener targets: they
 * forward to the presenter, log analytics or show a snackbar. The CMS settings flags (simplified
 * or third-version consent) decide which text a row shows and whether mandatory consents are
 * locked. The remaining overrides switch container visibility or add extra item views into the two
 * bound FrameLayouts.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;
import com.meldalio.oneapp.setting.components.hgwconsent.HgwItemFragment;

import java.util.Arrays;

import app.resources.AnalyticsEvent;
import app.resources.AppResources2;
import app.resources.ComponentContainer;
import app.resources.ConsentIntentFactory;
import app.resources.ConsentDialog;
import app.resources.LifecycleAwareView;
import app.resources.SettingsViewInjector;
import app.resources.StringUtils2;
import javax.inject.Inject;

public class PrivacyConsentFragment extends BaseConsentFragment {

    /**
     * Injected by injectPrivacyConsent in initPresenter. It is read on every flag check, so it
     * must be set before createConsentView or showMandatorySnackbar runs.
     */
    @Inject
    public ISettingCmsSettingsProvider mSettingCmsSettingsProvider;

    /**
     * Bound by PrivacyConsentFragment_ViewBinding; hideSaveButton adds an HgwItemFragment into it.
     */
    @BindView(AppResources2.ViewIds.hgwItemContainer)
    FrameLayout hgwItemContainer;
    /**
     * Bound by PrivacyConsentFragment_ViewBinding; showSaveProgress adds the presenter's service
     * item view into it.
     */
    @BindView(AppResources2.ViewIds.serviceItemContainer)
    FrameLayout serviceItemContainer;

    /**
     * Change-listener target for a locked mandatory checkbox: any change forces it back to checked
     * and shows the snackbar that explains why.
     */
    public static void acceptMandatoryConsent(PrivacyConsentFragment privacyConsentFragment, AppCheckbox checkBox) {
        checkBox.setChecked(true);
        privacyConsentFragment.showMandatorySnackbar();
    }

    /**
     * Click target of a locked row's checkbox container, so a tap shows the snackbar instead of
     * toggling.
     */
    public static void onMandatoryClickBlocked(PrivacyConsentFragment privacyConsentFragment) {
        privacyConsentFragment.showMandatorySnackbar();
    }

    /**
     * Lets a tap anywhere on an unlocked row's container flip its checkbox.
     */
    public static void toggleCheckbox(AppCheckbox checkBox) {
        checkBox.toggle();
    }

    /**
     * Read-more click target: asks the presenter to show this consent's details, passing false.
     */
    public static void revokeConsent(PrivacyConsentFragment privacyConsentFragment, Consent consent) {
        privacyConsentFragment.mPresenter.showConsentDetails(consent, false);
    }

    /**
     * Logs "consent_document_clicked" under the presenter's analytics screen, with the consent
     * name as label, its id and first_onboarding "no", then opens the consent URL. It is only
     * wired to rows whose URL is non-null.
     */
    public static void trackDocumentClick(PrivacyConsentFragment privacyConsentFragment, Consent consent) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        String name = consent.getName();
        analyticsEvent.params.put("label", name);
        analyticsEvent.params.put("first_onboarding", "no");
        String id = consent.getId();
        analyticsEvent.params.put("consent_id", id);
        privacyConsentFragment.mLazyLoadAnalyticsUtil.get().trackEvent(privacyConsentFragment.mPresenter.getAnalyticsScreen(), "consent_document_clicked", analyticsEvent);
        privacyConsentFragment.mPresenter.openDocument(consent.getUrl());
    }

    /**
     * Reports each checked-state change of an unlocked row to the presenter.
     */
    public static void updateConsent(PrivacyConsentFragment privacyConsentFragment, Consent consent, boolean isConsentAccepted) {
        privacyConsentFragment.mPresenter.onConsentChanged(consent, isConsentAccepted);
    }

    @Override
    public final String getScreenTitle() {
        return "privacy";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        // attachToRoot is false because the returned view is attached to the container by the
        // framework, not here.
        return inflater.inflate(AppResources2.LayoutIds.fragmentPrivacyConsent, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Injection runs first so the injected fields are set before the builder receives this
     * fragment.
     */
    @Override
    public void initPresenter() {
        ((SettingsViewInjector) ComponentContainer.get()).injectPrivacyConsent(this);
        ConsentIntentFactory settingBuilder = (ConsentIntentFactory) this.mSettingBuilder;
        Bundle arguments = getArguments();
        // A missing bundle fails fast. A bundle without "ConsentsParam" yields a null array, and
        // Arrays.asList then throws a NullPointerException.
        if (arguments == null) {
            throw new IllegalStateException("Settings consent fragment need consent param.");
        }
        settingBuilder.build(this, Arrays.asList((Consent[]) arguments.getSerializable("ConsentsParam")));
    }

    private void showMandatorySnackbar() {
        // Anchored on the activity's content root. The mandatory text is used only when either
        // consent flag is on; otherwise the snackbar gets null text.
        AppSnackbar snackbar = new AppSnackbar(((Activity) getViewContext()).findViewById(android.R.id.content), (this.mSettingCmsSettingsProvider.getSettingSettings().isSimplifiedConsentEnabled() || this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) ? this.mLanguageService.getText(AppResources2.ConsentStrings.mandatoryConsentSnackbar, new Object[0]) : null);
        snackbar.setDuration(-1);
        snackbar.show();
    }

    @Override
    public final Pair<ConsentDialog, View> createConsentView(final Consent consent, Boolean isMandatory) {
        // Inflated without a parent; the caller places the returned view.
        View view = LayoutInflater.from(getViewContext()).inflate(AppResources2.LayoutIds.itemConsent, null, false);
        AppButton readMoreButton = (AppButton) view.findViewById(AppResources2.ViewIds.readMoreButton);
        final TextView descriptionView = (TextView) view.findViewById(AppResources2.ViewIds.consentDescription);
        TextView nameView = (TextView) view.findViewById(AppResources2.ViewIds.consentName);
        View checkboxContainer = view.findViewById(AppResources2.ViewIds.consentCheckboxContainer);
        AppCheckbox checkbox = (AppCheckbox) view.findViewById(AppResources2.ViewIds.consentCheckbox);
        AppButton documentButton = (AppButton) view.findViewById(AppResources2.ViewIds.consentDocumentButton);
        // Becomes true only for a mandatory row with no document URL.
        boolean showMandatoryHint = false;
        // Any text set here is overwritten later, when consentText is applied to the same
        // description view.
        if (this.mSettingCmsSettingsProvider.getSettingSettings().isSimplifiedConsentEnabled() || this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) {
            String description = consent.getDescription();
            if (StringUtils2.isEmpty(description)) {
                descriptionView.setVisibility(8);
            } else {
                descriptionView.setVisibility(0);
                descriptionView.setText(description);
            }
        }
        String name = consent.getName();
        if (StringUtils2.isEmpty(name)) {
            nameView.setVisibility(8);
        } else {
            nameView.setVisibility(0);
            nameView.setText(name);
        }
        // Follows the isMandatory argument, not consent.getMandatory().
        view.findViewById(AppResources2.ViewIds.mandatoryIndicator).setVisibility(isMandatory.booleanValue() ? 0 : 8);
        // True when either the simplified or the third-version flag is on.
        boolean isConsentThirdVersionEnabled = this.mSettingCmsSettingsProvider.getSettingSettings().isSimplifiedConsentEnabled() || this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled();
        String consentText = "";
        // With the flag on, the row later shows the agree text. With it off, a mandatory consent
        // shows the mandatoryConsentText template filled with its name, and an optional one shows
        // its description.
        String agreeText = isConsentThirdVersionEnabled ? consent.getAgreeText() : consentText;
        if (!isConsentThirdVersionEnabled) {
            if (consent.getMandatory()) {
                consentText = this.mLanguageService.getText(AppResources2.ConsentStrings.mandatoryConsentText, consent.getName()).toString();
            } else {
                consentText = consent.getDescription();
            }
        }
        // Starts from the stored value; a locked mandatory row overrides it to checked below.
        checkbox.setChecked(consent.getValue());
        // Locking needs all three conditions: skipping mandatory consents is not allowed, either
        // flag is on, and the consent is mandatory. The row is then drawn at half opacity.
        if (!this.mSettingCmsSettingsProvider.getSettingSettings().isSkippingMandatoryConsentsAllowed() && (this.mSettingCmsSettingsProvider.getSettingSettings().isSimplifiedConsentEnabled() || this.mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) && consent.getMandatory()) {
            // Mandatory consents stay checked and cannot be toggled.
            checkbox.setAlpha(0.5f);
            checkbox.setChecked(true);
            checkbox.setEnabled(false);
            checkboxContainer.setClickable(false);
            // Registered after setChecked(true), so the forced initial check does not show the
            // snackbar.
            checkbox.checkedChangeListeners.add((checkBox, checked) -> acceptMandatoryConsent(this, checkbox));
            checkboxContainer.setOnClickListener(v -> onMandatoryClickBlocked(this));
        } else {
            checkboxContainer.setOnClickListener(v -> toggleCheckbox(checkbox));
            // Registered after the initial setChecked, so the stored value is not reported to the
            // presenter as a change.
            checkbox.checkedChangeListeners.add((checkBox, checked) -> updateConsent(this, consent, checked));
        }
        if (isConsentThirdVersionEnabled) {
            consentText = agreeText;
        }
        // Empty text hides the description view entirely.
        if (StringUtils2.isEmpty(consentText)) {
            descriptionView.setVisibility(8);
        } else {
            descriptionView.setVisibility(0);
            descriptionView.setText(consentText);
        }
        // Always wired; the layout listener below decides whether the button is visible.
        readMoreButton.setOnClickListener(v -> revokeConsent(this, consent));
        boolean hasUrl = consent.getUrl() != null;
        // Initial visibility only; it is recomputed once the description has been laid out.
        documentButton.setVisibility(hasUrl ? 0 : 8);
        if (isMandatory.booleanValue() && consent.getUrl() == null) {
            showMandatoryHint = true;
        }
        view.findViewById(AppResources2.ViewIds.mandatoryHint).setVisibility(showMandatoryHint ? 0 : 8);
        if (consent.getUrl() != null) {
            documentButton.setText(this.mLanguageService.getText(AppResources2.ConsentStrings.consentDocumentButtonText, consent.getName()));
            documentButton.setOnClickListener(v -> trackDocumentClick(this, consent));
        }
        // Long descriptions are shortened and the read-more button takes the place of the document button.
        descriptionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Removed first so this runs once; otherwise relayouts, such as the one
                // setMaxLines triggers, would run it again.
                descriptionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a description laid out on 8 lines is cut to 3 with an ellipsis,
                // read-more is shown and the document button is hidden. At 6 lines nothing
                // changes, and the document button shows if a URL exists.
                boolean isLongText = descriptionView.getLineCount() > 6;
                if (isLongText) {
                    descriptionView.setMaxLines(3);
                    descriptionView.setEllipsize(TextUtils.TruncateAt.END);
                }
                readMoreButton.setVisibility(isLongText ? 0 : 8);
                documentButton.setVisibility((isLongText || consent.getUrl() == null) ? 8 : 0);
            }
        });
        // The checkbox is returned with the row so the caller can reach both.
        return new Pair<>(checkbox, view);
    }

    @Override
    public final CharSequence getTitleText() {
        return this.mLanguageService.getText(AppResources2.ConsentStrings.privacyConsentTitle, new Object[0]);
    }

    @Override
    public final void setupViews() {
        // Shows the general consent message on the activity's content root as soon as the views
        // are set up.
        AppSnackbar appSnackbar = new AppSnackbar(((Activity) getViewContext()).findViewById(android.R.id.content), this.mLanguageService.getText(AppResources2.ConsentStrings.consentSnackbarMessage, new Object[0]));
        appSnackbar.setDuration(-1);
        appSnackbar.show();
    }

    @Override
    public final void checkAllCheckboxes() {
        super.checkAllCheckboxes();
    }

    @Override
    public final void hideErrorView() {
        super.hideErrorView();
    }

    @Override
    public final void clearSelection() {
        super.clearSelection();
    }

    @Override
    public final void setLoading(boolean isLoading) {
        // While loading, the empty-list message container is shown, the content list is hidden and
        // viewController is disabled; each is reversed when loading ends.
        this.mEmptyPrivacyConsentListMessageContainer.setVisibility(isLoading ? 0 : 8);
        this.mContentListContainer.setVisibility(isLoading ? 8 : 0);
        this.viewController.setEnabled(!isLoading);
    }

    @Override
    public final void hideSaveButton() {
        // Adds a new HgwItemFragment on every call, so repeated calls stack more than one in the
        // container.
        this.hgwItemContainer.addView(new HgwItemFragment(getViewContext()));
    }

    @Override
    public final void showSaveProgress() {
        // A view is added only when the presenter has a service item and the view is a
        // LifecycleAwareView; any other view is dropped.
        if (this.mPresenter.hasServiceItem()) {
            View serviceItemView = this.mPresenter.createServiceItemView();
            if (serviceItemView instanceof LifecycleAwareView) {
                ((LifecycleAwareView) serviceItemView).bindToLifecycle(getLifecycleObservable());
                this.serviceItemContainer.addView(serviceItemView);
            }
        }
    }
}
