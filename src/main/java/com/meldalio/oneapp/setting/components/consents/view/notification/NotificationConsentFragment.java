/*
 * Shows the notification consents as checkbox rows and passes each change to the presenter.
 * initPresenter runs the injector, reads a Consent array from the arguments under "ConsentsParam"
 * and hands it as a list to bindConsents on mSettingBuilder. createConsentView builds one row per
 * consent, sending row clicks to a CheckboxClickListener and checkbox changes to a
 * ConsentCheckedListener built with this fragment and the consent. setLoading swaps the list for
 * the empty message, and setupViews shows a snackbar over the activity content.
 */
package com.meldalio.oneapp.setting.components.consents.view.notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

import java.io.Serializable;
import java.util.Arrays;

import app.resources.AnalyticsUtil;
import common.CheckboxClickListener;
import app.resources.ComponentContainer;
import common.ConsentCheckedListener;
import app.resources.ConsentDialog;
import app.resources.ConsentIntentFactory;
import javax.inject.Inject;
import common.R;
import app.resources.SettingsViewInjector;
import common.StringUtil;

public class NotificationConsentFragment extends BaseConsentFragment {
    @Inject
    public AnalyticsUtil mAnalyticsUtil;

    @Override
    public final CharSequence getTitleText() {
        return this.mLanguageService.getString(R.string.notifications_title, new Object[0]);
    }

    @Override
    public final String getScreenTitle() {
        return "notification";
    }

    @Override
    public final Pair<ConsentDialog, View> createConsentView(Consent consent, Boolean isEnabled) {
        LayoutInflater inflater = LayoutInflater.from(this.getViewContext());
        View consentView;
        if (consent.getDescription() != null && !consent.getDescription().isEmpty()) {
            consentView = inflater.inflate(R.layout.consent_item_with_description, null, false);
            TextView description = (TextView)consentView.findViewById(R.id.consent_description);
            String descriptionText = consent.getDescription();
            if (StringUtil.isNullOrEmpty(descriptionText)) {
                description.setVisibility(8);
            } else {
                description.setVisibility(0);
                description.setText(descriptionText);
            }
        } else {
            consentView = inflater.inflate(R.layout.consent_item, null, false);
        }

        // Both layouts must contain consent_name, checkbox, consent_row and detail_button, or
        // these lookups return null and the calls below throw NullPointerException.
        TextView name = (TextView)consentView.findViewById(R.id.consent_name);
        AppCheckbox checkbox = (AppCheckbox)consentView.findViewById(R.id.checkbox);
        View rowContainer = consentView.findViewById(R.id.consent_row);
        String nameText = consent.getName();
        // A null or empty name hides the label with GONE (8) so it takes no space; otherwise it is
        // shown (0) with the text.
        if (StringUtil.isNullOrEmpty(nameText)) {
            name.setVisibility(8);
        } else {
            name.setVisibility(0);
            name.setText(nameText);
        }

        // Clicking anywhere on the row toggles the checkbox
        rowContainer.setOnClickListener(new CheckboxClickListener(checkbox));
        View detailIcon = consentView.findViewById(R.id.detail_button);
        // isEnabled is unboxed here, so a null Boolean throws NullPointerException; true shows the
        // detail button, false removes it.
        detailIcon.setVisibility(isEnabled ? 0 : 8);
        // The stored value is applied before the listener is added below, so setting the initial
        // state cannot reach the ConsentCheckedListener.
        checkbox.setChecked(consent.getValue());
        final Pair<ConsentDialog, View> pair = new Pair(checkbox, consentView);
        ConsentCheckedListener listener = new ConsentCheckedListener(this, consent);
        checkbox.checkedChangeListeners.add(listener);
        return pair;
    }

    @Override
    public void initPresenter() {
        ((SettingsViewInjector)ComponentContainer.get()).injectNotificationConsent(this);
        // The injector call comes first so injected fields are ready; a fragment created without
        // arguments fails here with IllegalStateException.
        Bundle fragmentData = this.getArguments();
        if (fragmentData == null) {
            throw new IllegalStateException("Settings consent fragment need consent param.");
        } else {
            // The stored value must be a Consent array: another type throws ClassCastException,
            // and a missing key gives null, which Arrays.asList rejects with NullPointerException.
            Serializable list = fragmentData.getSerializable("ConsentsParam");
            ((ConsentIntentFactory)this.mSettingBuilder).bindConsents(this, Arrays.asList((Consent[])list));
        }
    }

    /**
     * This and the next two overrides only delegate to BaseConsentFragment; final stops further
     * overriding.
     */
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
    public final void setupViews() {
        // The view context must be an Activity or the cast throws; the snackbar is anchored to the
        // window's content root.
        Activity activity = (Activity)this.getViewContext();
        View content = activity.findViewById(android.R.id.content);
        AppSnackbar snackbar = new AppSnackbar(content, this.mLanguageService.getString(R.string.notifications_snackbar_message, new Object[0]));
        snackbar.setDuration(-1);
        snackbar.show();
    }

    @Override
    public final void setLoading(boolean loading) {
        // setLoading(true) shows the empty-message container and hides the list and
        // viewController; setLoading(false) gives message GONE, list VISIBLE and controller
        // visible.
        this.mEmptyNotificationConsentListMessageContainer.setVisibility(!loading ? 8 : 0);
        this.mContentListContainer.setVisibility(loading ? 8 : 0);
        this.viewController.setVisible(!loading);
    }

    // Called by the row click listener
    public static void toggleCheckbox(AppCheckbox checkbox) {
        checkbox.toggleCheckedState();
    }

    // Called by the checkbox listener to forward the new state to the presenter
    public static void updateConsent(NotificationConsentFragment fragment, Consent consent, boolean isChecked) {
        // Reads mPresenter directly, so it must be set before any checkbox change arrives.
        fragment.mPresenter.updateConsent(consent, isChecked);
    }
}
