/*
 * Ties one notification consent to its checkbox. Each checked change passes the fragment, that
 * consent and the new state to the fragment's static updateConsent. The screen can therefore tell
 * which consent changed.
 */
package common;

import android.widget.CompoundButton;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.notification.NotificationConsentFragment;

/**
 * Reports each change of a notification consent's checkbox to the screen's presenter.
 */
public final class ConsentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final NotificationConsentFragment fragment;
    private final Consent consent;

    public ConsentCheckedListener(NotificationConsentFragment fragment, Consent consent) {
        this.fragment = fragment;
        this.consent = consent;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        NotificationConsentFragment.updateConsent(fragment, consent, checked);
    }
}
