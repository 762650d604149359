/*
 * Shows a finished payment as the PaymentContract3 view. Injection in onCreate fills the builder
 * fields and hands over the presenter through setPresenter. The presenter is then bound to a
 * single CREATE event and fills the screen through the setters. It reads the payment through the
 * getters: the amount, method and identifier come from the intent, several others return null,
 * isRecurring returns false and isFullyPaid true. Back only finishes, while Done notifies the
 * presenter first. The text setters share show(), which hides a view given null.
 */
package com.meldalio.oneapp.payment.components.paymentfeedbacksuccess;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.coreinterface.data.enums.RecurringPeriod;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPoint;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;

import java.util.List;

import app.R;
import app.resources.BannerConfig;
import app.resources.ComponentContainer;
import app.resources.LifecycleEvent;
import app.resources.PaymentComponent;
import app.resources.PaymentContract3;
import app.resources.PaymentFeedbackBackClickListener;
import app.resources.PaymentFeedbackClickListener;
import app.resources.PaymentFeedbackDoneClickListener;
import app.resources.PaymentNavigator;
import io.reactivex.Observable;

/**
 * The feedback of a payment that was made, as its presenter (a BasePaymentPresenter2 variant)
 * fills it from the payment in the intent: the title with the amount paid, the account, the
 * method and the details; the loyalty points earned, the app rating banner where it is due, and
 * Done, which goes to the home.
 */
public class PaymentFeedbackActivity extends AppCompatActivity implements PaymentContract3.PaymentView {
    /**
     * The amount extra holds a Money and the method extra a PaymentMethodType; the identifier is a
     * string and may be absent, in which case getIdentifier returns null.
     */
    public static final String EXTRA_AMOUNT = "PaymentFeedbackActivity.Amount";
    public static final String EXTRA_METHOD = "PaymentFeedbackActivity.Method";
    public static final String EXTRA_IDENTIFIER = "PaymentFeedbackActivity.Identifier";

    /**
     * These are public so injection can fill them; they stay null until inject(this) has run in
     * onCreate.
     */
    public PaymentNavigator mPaymentBuilder;
    public IAppRatingBuilder mAppRatingBuilder;
    /**
     * Set through setPresenter; onDoneClicked and onLoyaltyPointClicked use it, so it must be set
     * before any click reaches them.
     */
    private PaymentContract3.ClickListener presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PaymentComponent's method, which also gives the screen its presenter
        ((PaymentComponent) ComponentContainer.get()).inject(this);
        // The layout is set before any findViewById, which would otherwise return null.
        setContentView(R.layout.payment_feedback);
        findViewById(R.id.payment_feedback_back).setOnClickListener(new PaymentFeedbackBackClickListener(this));
        findViewById(R.id.payment_feedback_done).setOnClickListener(new PaymentFeedbackDoneClickListener(this));
        // The rating builder decides whether a banner is due; null means none, and the rating
        // container stays empty.
        ViewGroup banner = mAppRatingBuilder.maybeProvideBannerWidget(this, new BannerConfig(
                getString(R.string.payment_feedback_rating_title), getString(R.string.payment_feedback_rating_button)));
        if (banner != null) {
            ((ViewGroup) findViewById(R.id.payment_feedback_rating)).addView(banner);
        }
        // Binding comes last, so every view the presenter's setters touch is already inflated and
        // wired.
        presenter.bindToLifecycle(Observable.just(LifecycleEvent.CREATE));
    }

    /**
     * Back closes the screen without telling the presenter.
     */
    public static void onBackClicked(PaymentFeedbackActivity activity) {
        activity.finish();
    }

    /**
     * The presenter acts through onSecondaryClicked before the screen closes.
     */
    public static void onDoneClicked(PaymentFeedbackActivity activity) {
        activity.presenter.onSecondaryClicked();
        activity.finish();
    }

    /**
     * The tapped point goes to the presenter while the screen stays open.
     */
    public static void onLoyaltyPointClicked(PaymentFeedbackActivity activity, LoyaltyPoint point) {
        activity.presenter.onLoyaltyPointClicked(point);
    }

    /**
     * Hides the view for null so an unused field takes no space; an empty string still leaves it
     * visible.
     */
    private void show(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * No null check: getAmount and getCurrency throw if the intent has no EXTRA_AMOUNT.
     */
    private Money money() {
        return (Money) getIntent().getSerializableExtra(EXTRA_AMOUNT);
    }

    @Override
    public void setPresenter(PaymentContract3.ClickListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * The account icon is used only as the account view's content description, for accessibility,
     * not as an image.
     */
    @Override
    public void setHeader(CharSequence formattedIdentifier, String paymentIdentifier, String accountIcon) {
        show(R.id.payment_feedback_amount, formattedIdentifier);
        show(R.id.payment_feedback_account, paymentIdentifier);
        findViewById(R.id.payment_feedback_account).setContentDescription(accountIcon);
    }

    @Override
    public void setLabel(String label) {
        show(R.id.payment_feedback_label, label);
    }

    @Override
    public void showDetails() {
        findViewById(R.id.payment_feedback_details).setVisibility(View.VISIBLE);
    }

    @Override
    public String getIdentifier() {
        return getIntent().getStringExtra(EXTRA_IDENTIFIER);
    }

    /**
     * Data this screen does not carry are reported to the presenter as null.
     */
    @Override
    public String getRecipient() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    /**
     * toPlainString avoids exponent notation, so a value stored as 1E+2 is given as 100.
     */
    @Override
    public String getAmount() {
        return money().getValue().toPlainString();
    }

    @Override
    public String getCurrency() {
        return money().getUnit();
    }

    @Override
    public String getSecondaryAmount() {
        return null;
    }

    @Override
    public String getSecondaryCurrency() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * Each payment shown here is reported as one-off and fully paid, whatever the intent holds.
     */
    @Override
    public boolean isRecurring() {
        return false;
    }

    @Override
    public RecurringPeriod getRecurringPeriod() {
        return null;
    }

    @Override
    public boolean isFullyPaid() {
        return true;
    }

    /**
     * PARTIAL picks the partial title; any other state picks the success title, so this view is
     * always shown.
     */
    @Override
    public void setResultState(PaymentContract3.ResultState state) {
        show(R.id.payment_feedback_state, getString(state == PaymentContract3.ResultState.PARTIAL
                ? R.string.payment_feedback_partial_title : R.string.payment_feedback_success_title));
    }

    /**
     * The partial and success messages share one view, so whichever is set later is the one shown.
     */
    @Override
    public void setPartialMessage(CharSequence message) {
        show(R.id.payment_feedback_message, message);
    }

    @Override
    public void setTypeLabel(CharSequence message) {
        show(R.id.payment_feedback_type, message);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        show(R.id.payment_feedback_subtitle, subtitle);
    }

    @Override
    public void setSuccessMessage(CharSequence message) {
        show(R.id.payment_feedback_message, message);
    }

    @Override
    public void setName(String name) {
        show(R.id.payment_feedback_name, name);
    }

    @Override
    public void setReferenceText(CharSequence referenceText) {
        show(R.id.payment_feedback_reference, referenceText);
    }

    @Override
    public String getReference() {
        return null;
    }

    @Override
    public void setNote(CharSequence note) {
        show(R.id.payment_feedback_note, note);
    }

    /**
     * Rows are appended to whatever the container already holds, one per point with its title and
     * a tap forwarded through PaymentFeedbackClickListener; the list must not be null.
     */
    @Override
    public void setLoyaltyPoints(List<LoyaltyPoint> loyaltyPoints) {
        ViewGroup rows = findViewById(R.id.payment_feedback_loyalty);
        for (LoyaltyPoint point : loyaltyPoints) {
            TextView row = new TextView(this);
            row.setText(point.getAttributes().getTitle());
            row.setOnClickListener(new PaymentFeedbackClickListener(this, point));
            rows.addView(row);
        }
    }

    @Override
    public LoyaltyPointsWrapper getLoyaltyPointsWrapper() {
        return null;
    }

    /**
     * The caller sets the method, for example PAY_BY_LINK from the bill payment or the chosen
     * method's type from the top-up.
     */
    @Override
    public PaymentMethodType getMethodType() {
        return (PaymentMethodType) getIntent().getSerializableExtra(EXTRA_METHOD);
    }

    @Override
    public String getVoucherCode() {
        return null;
    }

    @Override
    public String getCardNumber() {
        return null;
    }

    @Override
    public void showCardIcon() {
        findViewById(R.id.payment_feedback_card).setVisibility(View.VISIBLE);
    }
}
