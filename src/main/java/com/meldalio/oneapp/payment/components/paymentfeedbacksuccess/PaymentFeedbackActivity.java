package com.meldalio.oneapp.payment.components.paymentfeedbacksuccess;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.core.data.entity.Money;

import app.R;
import app.resources.AmountFormatter;
import app.resources.AppComponentFactory;
import app.resources.BannerConfig;
import app.resources.ComponentContainer;
import app.resources.PaymentFeedbackBackClickListener;
import app.resources.PaymentFeedbackDoneClickListener;
import app.resources.PaymentNavigator;

/**
 * The feedback of a payment that was made: the amount paid, the app rating banner where it is
 * due, and Done, which goes to the home.
 */
public class PaymentFeedbackActivity extends AppCompatActivity {
    public static final String EXTRA_AMOUNT = "PaymentFeedbackActivity.Amount";

    public PaymentNavigator mPaymentBuilder;
    public IAppRatingBuilder mAppRatingBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PaymentComponent's method
        ((AppComponentFactory) ComponentContainer.get()).inject(this);
        setContentView(R.layout.payment_feedback);
        Money amount = (Money) getIntent().getSerializableExtra(EXTRA_AMOUNT);
        ((TextView) findViewById(R.id.payment_feedback_amount)).setText(getString(R.string.payment_feedback_amount,
                AmountFormatter.format(amount.getValue(), amount.getUnit())));
        findViewById(R.id.payment_feedback_back).setOnClickListener(new PaymentFeedbackBackClickListener(this));
        findViewById(R.id.payment_feedback_done).setOnClickListener(new PaymentFeedbackDoneClickListener(this));
        ViewGroup banner = mAppRatingBuilder.maybeProvideBannerWidget(this, new BannerConfig(
                getString(R.string.payment_feedback_rating_title), getString(R.string.payment_feedback_rating_button)));
        if (banner != null) {
            ((ViewGroup) findViewById(R.id.payment_feedback_rating)).addView(banner);
        }
    }

    public static void onBackClicked(PaymentFeedbackActivity activity) {
        activity.finish();
    }

    public static void onDoneClicked(PaymentFeedbackActivity activity) {
        activity.startActivity(activity.mPaymentBuilder.createHomeIntent(activity));
        activity.finish();
    }
}
