/*
 * Captures a sheet fragment and one consent, and on each click hands both to the fragment's static
 * onConsentDocumentClicked. The clicked view is ignored, so the captured consent alone says which
 * row's document is meant.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;

/**
 * A consent row's document button: opens the consent's document.
 */
public final class PrivacyConsentSheetConsentClickListener implements View.OnClickListener {
    private final PrivacyConsentBottomSheetFragment fragment;
    private final Consent consent;

    public PrivacyConsentSheetConsentClickListener(PrivacyConsentBottomSheetFragment fragment, Consent consent) {
        this.fragment = fragment;
        this.consent = consent;
    }

    @Override
    public void onClick(View view) {
        PrivacyConsentBottomSheetFragment.onConsentDocumentClicked(fragment, consent);
    }
}
