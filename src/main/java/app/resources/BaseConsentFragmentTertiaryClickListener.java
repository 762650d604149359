package app.resources;

import android.view.View;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

/**
 * Negative button of the consent screen's choice dialog: the consents are read again, which undoes
 * the change.
 */
public final class BaseConsentFragmentTertiaryClickListener implements View.OnClickListener {
    private final BaseConsentFragment fragment;

    public BaseConsentFragmentTertiaryClickListener(BaseConsentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BaseConsentFragment.retryLoad(fragment);
    }
}
