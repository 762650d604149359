/*
 * Click listener that forwards every tap to the activity's static onBackClicked with the captured
 * activity, ignoring which view was clicked.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;

public final class PaymentFeedbackBackClickListener implements View.OnClickListener {
    private final PaymentFeedbackActivity activity;

    public PaymentFeedbackBackClickListener(PaymentFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaymentFeedbackActivity.onBackClicked(this.activity);
    }
}
