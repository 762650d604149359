/*
 * Runnable that calls the static TariffChangeSummaryActivity.refresh on the activity captured at
 * construction, so a refresh can run anywhere a Runnable is accepted.
 */
package app.resources;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity;

public final class TariffChangeSummaryRefresher implements Runnable {

    private final TariffChangeSummaryActivity mActivity;


    /**
     * Creates an instance
     *
     * @param pActivity
     */
    public TariffChangeSummaryRefresher(TariffChangeSummaryActivity pActivity) {
        // Strong reference, so the activity stays reachable while this runnable is held.
        mActivity = pActivity;
    }


    @Override
    public void run() {
        TariffChangeSummaryActivity.refresh(mActivity);
    }
}
