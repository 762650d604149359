/*
 * Captures a sheet fragment and one consent; each click passes both to the fragment's static
 * onShowMoreClicked, and no state is kept or changed here. The clicked view is not read, so the
 * captured consent picks the row.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;

/**
 * A consent row's show-more button: opens the consent's full text.
 */
public final class PrivacyConsentSheetToggleListener implements View.OnClickListener {
    private final PrivacyConsentBottomSheetFragment fragment;
    private final Consent consent;

    public PrivacyConsentSheetToggleListener(PrivacyConsentBottomSheetFragment fragment, Consent consent) {
        this.fragment = fragment;
        this.consent = consent;
    }

    @Override
    public void onClick(View view) {
        PrivacyConsentBottomSheetFragment.onShowMoreClicked(fragment, consent);
    }
}
