package com.meldalio.oneapp.payment.components.paymentfeedbackerror;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;

import app.R;
import app.resources.ComponentContainer;
import app.resources.PaymentComponent;

/**
 * The feedback of a payment that was not made: the bills or amounts stay unpaid. Its main button
 * tries the payment again.
 */
public class PaymentFeedbackErrorActivity extends BaseErrorActivity {
    @Override
    protected void inject() {
        ((PaymentComponent) ComponentContainer.get()).inject(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.payment_feedback_error_title;
    }

    @Override
    protected int getMessageRes(Throwable error) {
        return R.string.payment_feedback_error_message;
    }
}
