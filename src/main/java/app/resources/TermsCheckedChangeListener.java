package app.resources;

import android.widget.CompoundButton;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;

/**
 * Forwards check changes of the terms checkbox to the terms view.
 */
public final class TermsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final TariffChangeSummaryTermsAndConditionView mView;


    /**
     * Initializes instance of TermsCheckedChangeListener with given pView
     *
     * @param pView TariffChangeSummaryTermsAndConditionView
     *
     * @see TermsCheckedChangeListener
     */
    public TermsCheckedChangeListener(TariffChangeSummaryTermsAndConditionView pView) {
        mView = pView;
    }


    @Override
    public void onCheckedChanged(CompoundButton pCompoundButton, boolean b) {
        // The button and the new checked state are dropped. The view is only told that a change
        // happened, through the static onTermsChecked.
        TariffChangeSummaryTermsAndConditionView.onTermsChecked(mView);
    }
}
