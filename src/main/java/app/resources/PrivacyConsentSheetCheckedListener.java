/*
 * Binds one consent, and the sheet fragment that shows it, to a checkbox. Each checked change is
 * forwarded to the fragment's static handler with that consent and the new checked state.
 */
package app.resources;

import android.widget.CompoundButton;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;

/**
 * Reports each change of one consent's checkbox to the sheet's presenter.
 */
public final class PrivacyConsentSheetCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final PrivacyConsentBottomSheetFragment fragment;
    private final Consent consent;

    public PrivacyConsentSheetCheckedListener(PrivacyConsentBottomSheetFragment fragment, Consent consent) {
        this.fragment = fragment;
        this.consent = consent;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The button argument is ignored; the consent fixed at construction tells which row
        // changed.
        PrivacyConsentBottomSheetFragment.onConsentCheckedChanged(fragment, consent, checked);
    }
}
