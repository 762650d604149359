/*
 * Runnable that captures a TariffChangeDetailActivity and an IService when it is built. Each run
 * passes both to the activity's static applyService, so the service applied is always the one
 * fixed at construction.
 */
package app.resources;

import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

public final class TariffChangeServiceRunnable implements Runnable {
    private final TariffChangeDetailActivity activity;
    private final IService service;

    public TariffChangeServiceRunnable(TariffChangeDetailActivity tariffChangeDetailActivity, IService iService) {
        this.activity = tariffChangeDetailActivity;
        this.service = iService;
    }

    @Override
    public final void run() {
        TariffChangeDetailActivity.applyService(this.activity, this.service);
    }
}
