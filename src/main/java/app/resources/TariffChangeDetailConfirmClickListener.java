/*
 * Click listener tied to one TariffChangeDetailActivity; every click, whichever view was clicked,
 * calls the activity's static onConfirmClicked with that activity.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;

public final class TariffChangeDetailConfirmClickListener implements View.OnClickListener {
    private final TariffChangeDetailActivity activity;

    public TariffChangeDetailConfirmClickListener(TariffChangeDetailActivity tariffChangeDetailActivity) {
        this.activity = tariffChangeDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        TariffChangeDetailActivity.onConfirmClicked(this.activity);
    }
}
