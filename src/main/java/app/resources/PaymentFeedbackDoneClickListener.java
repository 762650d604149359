/*
 * Click listener that forwards every tap to the activity's static onDoneClicked with the captured
 * activity, ignoring which view was clicked.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;

public final class PaymentFeedbackDoneClickListener implements View.OnClickListener {
    private final PaymentFeedbackActivity activity;

    public PaymentFeedbackDoneClickListener(PaymentFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaymentFeedbackActivity.onDoneClicked(this.activity);
    }
}
