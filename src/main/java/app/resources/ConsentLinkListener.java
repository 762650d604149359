/*
 * Routes link clicks from HtmlTextSpanner text to OnboardingBaseFragment.openLink with the stored
 * fragment. The clicked view is ignored, and the title is passed before the url.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;

public final class ConsentLinkListener implements HtmlTextSpanner.LinkClickListener {

    private final OnboardingBaseFragment fragment;

    public ConsentLinkListener(final OnboardingBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUrlClick(View widget, String url, String title) {
        OnboardingBaseFragment.openLink(fragment, title, url);
    }
}
