package com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import java.util.List;

import app.resources.ColorResolver;
import app.resources.ConsentDetailsFragment;
import app.resources.ConsentLinkListener;
import app.resources.ConsentOnboardingContract;
import app.resources.HomeGatewayR;
import app.resources.HtmlTextSpanner;
import app.resources.Logger;
import net.nightwhistler.htmlspanner.HtmlSpanner;

/**
 * A page of the home gateway's consent onboarding. Its button tells the onboarding (presenter)
 * that the page is done; links in its text open in the browser.
 */
public abstract class OnboardingBaseFragment extends ConsentDetailsFragment {

    public static final String EXTRA_PRODUCT_ID = "OnboardingBaseFragment.EXTRA_PRODUCT_ID";

    /**
     * Makes the view of a page's links from their urls and titles (index-aligned).
     */
    public interface LinksViewFactory {
        View createLinksView(List<String> urls, List<String> titles);
    }

    public ConsentOnboardingContract.Presenter presenter;

    public LinksViewFactory linksViewFactory;

    @Override
    protected void onButtonClicked() {
        if (presenter != null) {
            presenter.onPageDone(this);
        }
    }

    /**
     * Shows the HTML text under the title; an empty text hides it.
     */
    public void setDescription(String html) {
        if (TextUtils.isEmpty(html)) {
            mDescription.setVisibility(View.GONE);
            return;
        }
        mDescription.setVisibility(View.VISIBLE);
        mDescription.setText(HtmlTextSpanner.applyLinks(html == null ? new SpannedString("") : new HtmlSpanner().fromHtml(html),
                new ConsentLinkListener(this), false, ColorResolver.resolve(getViewContext(), HomeGatewayR.color.link)));
        mDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void openLink(OnboardingBaseFragment fragment, String title, String url) {
        if (TextUtils.isEmpty(url) || fragment.getContext() == null) {
            return;
        }
        try {
            fragment.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title));
        } catch (ActivityNotFoundException e) {
            Logger.error(e);
        }
    }
}
