/*
 * Click listener that passes the captured activity, PaymentOption and PaymentItem2 to
 * ManageServiceActivity.onOptionSelected, ignoring the clicked view.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

public final class ManageServiceOptionClickListener implements View.OnClickListener {
    private final ManageServiceActivity activity;
    /**
     * Both payment values are fixed at construction, so one listener always selects the same
     * option pair.
     */
    private final PaymentOption item;
    private final PaymentItem2 option;

    public ManageServiceOptionClickListener(ManageServiceActivity activity, PaymentOption item, PaymentItem2 option) {
        super();
        this.activity = activity;
        this.item = item;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        ManageServiceActivity.onOptionSelected(this.activity, this.item, this.option);
    }
}
