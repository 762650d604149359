package app.resources;

import android.view.View;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

/**
 * Positive button of the consent screen's choice dialog: revoking a mandatory consent signs the
 * user out.
 */
public final class BaseConsentFragmentPrimaryClickListener implements View.OnClickListener {
    private final BaseConsentFragment fragment;

    public BaseConsentFragmentPrimaryClickListener(BaseConsentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BaseConsentFragment.forceLogOut(fragment);
    }
}
