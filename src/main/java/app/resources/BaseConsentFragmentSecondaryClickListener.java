package app.resources;

import android.view.View;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

/**
 * Positive button of the confirmation shown when the screen is left with unsaved changes: the
 * changes are saved.
 */
public final class BaseConsentFragmentSecondaryClickListener implements View.OnClickListener {
    private final BaseConsentFragment fragment;

    public BaseConsentFragmentSecondaryClickListener(BaseConsentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BaseConsentFragment.saveConsents(fragment);
    }
}
