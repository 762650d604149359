package app.resources;

import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;

/**
 * Runs after accept-all has checked every box on the sheet: the consents are accepted.
 */
public final class PrivacyConsentSheetRunnable implements Runnable {
    private final PrivacyConsentBottomSheetFragment fragment;

    public PrivacyConsentSheetRunnable(PrivacyConsentBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PrivacyConsentBottomSheetFragment.onConsentsConfirmed(fragment);
    }
}
