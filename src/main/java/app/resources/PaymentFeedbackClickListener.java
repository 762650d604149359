/*
 * Click listener bound to one loyalty point. Every tap calls the activity's static
 * onLoyaltyPointClicked with the captured activity and point, whatever view was clicked.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPoint;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;

public final class PaymentFeedbackClickListener implements View.OnClickListener {
    private final PaymentFeedbackActivity activity;
    /**
     * Fixed per listener, so each loyalty item needs its own instance.
     */
    private final LoyaltyPoint point;

    public PaymentFeedbackClickListener(PaymentFeedbackActivity activity, LoyaltyPoint point) {
        this.activity = activity;
        this.point = point;
    }

    @Override
    public final void onClick(View view) {
        PaymentFeedbackActivity.onLoyaltyPointClicked(this.activity, this.point);
    }
}
