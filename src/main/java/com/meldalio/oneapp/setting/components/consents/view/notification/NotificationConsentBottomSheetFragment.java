/*
 * Puts the notification consents on the shared consent bottom sheet, with the presenter type
 * NOTIFICATION. initPresenter injects the fragment first, then passes the consents unpacked from
 * the arguments to the navigator, cast to ConsentIntentFactory. createConsentView builds each row,
 * and each checkbox change goes straight to the presenter.
 */
package com.meldalio.oneapp.setting.components.consents.view.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.resources.ComponentContainer;
import app.resources.ConsentDialog;
import app.resources.ConsentIntentFactory;
import app.resources.ConsentType;
import app.resources.R;
import app.resources.ServiceItem2;
import app.resources.SettingsViewInjector;

/**
 * Bottom sheet listing the notification consents the user still has to answer, shown after
 * signing in once the privacy consents are answered. Continue saves the choices.
 */
public class NotificationConsentBottomSheetFragment extends BaseConsentBottomSheetFragment {
    /**
     * Bundle key for the consents: a ServiceItem2[] whose elements are all Consent.
     */
    public static final String PARAM_CONSENTS = NotificationConsentBottomSheetFragment.class.getName() + ".ParamConsents";

    @Override
    protected CharSequence getTitleText() {
        return this.mLanguageService.getText(R.string.notifications_title);
    }

    @Override
    protected CharSequence getDescriptionText() {
        return this.mLanguageService.getText(R.string.notifications_consent_description);
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The continue label is read from the language service each time the view is created.
        this.mContinue.setText(this.mLanguageService.getText(R.string.consents_continue));
    }

    @Override
    public String getScreenTitle() {
        return "notification";
    }

    @Override
    public ConsentType createPresenter() {
        return ConsentType.NOTIFICATION;
    }

    @Override
    public boolean shouldShowAllConsents() {
        // False when there are no arguments or no IS_ONBOARDING key; true only when the flag is
        // set to true.
        return getArguments() != null && getArguments().getBoolean("IS_ONBOARDING", false);
    }

    /**
     * One row: the consent's checkbox, its name and, when it has one, its description. A tap on
     * the row toggles the checkbox.
     */
    @Override
    protected Pair<ConsentDialog, View> createConsentView(Consent consent, Boolean showDivider) {
        // Inflated with no parent, so the root's layout attributes are not applied. The row takes
        // the container's default layout parameters when it is added.
        View itemView = LayoutInflater.from(getViewContext()).inflate(R.layout.item_notification_consent, null, false);
        AppCheckbox checkbox = itemView.findViewById(R.id.checkbox);
        TextView name = itemView.findViewById(R.id.consent_name);
        TextView description = itemView.findViewById(R.id.consent_description);
        name.setText(consent.getName());
        String descriptionText = consent.getDescription();
        // A null or empty description hides the line, so a row without one shows only the name.
        description.setVisibility(descriptionText == null || descriptionText.isEmpty() ? View.GONE : View.VISIBLE);
        description.setText(descriptionText);
        // The saved value is set before the listener is added, so filling the row does not report
        // a change to the presenter.
        checkbox.setChecked(consent.getValue());
        checkbox.addListener((button, checked) -> this.mPresenter.onConsentChecked(consent, checked));
        // A tap anywhere on the row toggles the checkbox, which fires the listener above.
        itemView.setOnClickListener(v -> checkbox.toggleChecked());
        // The checkbox itself is returned as the ConsentDialog handle of the row.
        return new Pair<>(checkbox, itemView);
    }

    /**
     * Injection must come first: it sets mSettingBuilder, which is then cast and given the
     * consents.
     */
    @Override
    public void initPresenter() {
        ((SettingsViewInjector) ComponentContainer.get()).injectNotificationConsentBottomSheet(this);
        ((ConsentIntentFactory) this.mSettingBuilder).bindConsents(this, getConsentsFromArguments());
    }

    private List<Consent> getConsentsFromArguments() {
        List<Consent> consents = new ArrayList<>();
        // Missing arguments or a missing key give an empty list. An element that is not a Consent
        // makes the cast throw a ClassCastException.
        ServiceItem2[] items = getArguments() == null ? null : (ServiceItem2[]) getArguments().getSerializable(PARAM_CONSENTS);
        if (items != null) {
            for (ServiceItem2 item : items) {
                consents.add((Consent) item);
            }
        }
        return consents;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void finish() {
        // Closes the whole host activity, not only the sheet; does nothing when the fragment is
        // detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
