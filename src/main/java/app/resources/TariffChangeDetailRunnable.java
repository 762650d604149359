/*
 * Runnable tied to one TariffChangeDetailActivity; each run calls the activity's static
 * loadDetails with that activity.
 */
package app.resources;

import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;

public final class TariffChangeDetailRunnable implements Runnable {
    private final TariffChangeDetailActivity activity;

    public TariffChangeDetailRunnable(TariffChangeDetailActivity tariffChangeDetailActivity) {
        this.activity = tariffChangeDetailActivity;
    }

    @Override
    public final void run() {
        TariffChangeDetailActivity.loadDetails(this.activity);
    }
}
