package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;

/**
 * This class forwards link clicks to the terms view
 */
public final class TermsLinkClickListener implements HtmlTextSpanner.LinkClickListener {

    private final TariffChangeSummaryTermsAndConditionView mView;


    /**
     * Creates an instance of TermsLinkClickListener with given pView
     *
     * @param pView TariffChangeSummaryTermsAndConditionView
     *
     * @see TermsLinkClickListener
     */
    public TermsLinkClickListener(TariffChangeSummaryTermsAndConditionView pView) {
        mView = pView;
    }


    @Override
    public void onUrlClick(View v, String pText, String pH) {
        // Only the link text reaches the view, and the clicked View and pH are dropped.
        TariffChangeSummaryTermsAndConditionView.onLinkClicked(mView, pText);
    }
}
