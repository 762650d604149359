/*
 * On each click of the view it is set on, passes the fragment captured at construction to the
 * fragment's static onAcceptAllClicked; the clicked view itself is not used.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;

/**
 * The sheet's accept-all button.
 */
public final class PrivacyConsentSheetClickListener implements View.OnClickListener {
    private final PrivacyConsentBottomSheetFragment fragment;

    public PrivacyConsentSheetClickListener(PrivacyConsentBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PrivacyConsentBottomSheetFragment.onAcceptAllClicked(fragment);
    }
}
