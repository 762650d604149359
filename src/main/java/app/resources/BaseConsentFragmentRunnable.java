package app.resources;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

/**
 * Runs after accept-all has checked every box: the consents are saved.
 */
public final class BaseConsentFragmentRunnable implements Runnable {
    private final BaseConsentFragment fragment;

    public BaseConsentFragmentRunnable(BaseConsentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BaseConsentFragment.saveConsents(fragment);
    }
}
