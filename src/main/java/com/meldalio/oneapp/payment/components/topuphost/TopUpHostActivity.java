/*
 * Runs a top-up in one activity whose sections are shown by step: a null step shows the number
 * entry, and later steps show SELECT_AMOUNT, SELECT_PAYMENT_METHOD and SUMMARY. Two presenters
 * share the work. PhoneNumberPresenter drives the number section through the inner NumberStep view
 * and holds the current step. TopUpPresenterImpl holds the amount and method, calls back the show
 * methods and starts the payment or voucher redemption. Picking an amount or plan, then a method,
 * advances the step; the provider's answer comes back through onActivityResult, which opens the
 * success or error feedback.
 */
package com.meldalio.oneapp.payment.components.topuphost;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPoint;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;
import com.meldalio.oneapp.payment.api.request.VoucherTopUpRequest;
import com.meldalio.oneapp.payment.api.response.PaymentResponse;
import com.meldalio.oneapp.payment.api.response.TopUpOffers;
import com.meldalio.oneapp.payment.api.response.TrnDirectParamsInfo;
import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;
import com.meldalio.oneapp.payment.components.selectamount.SelectAmountView;
import com.meldalio.oneapp.payment.components.selectplan.SelectPlanView;
import com.meldalio.oneapp.payment.components.topupsummarycard.TopupSummaryCard;
import com.meldalio.oneapp.payment.components.voucherinfocard.VoucherInfoCardView;
import com.meldalio.oneapp.payment.data.entity.JuvoPaymentMethod;
import com.meldalio.oneapp.payment.data.entity.LoyaltyPaymentMethod;
import com.meldalio.oneapp.payment.data.entity.VoucherPaymentMethod;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import java.util.List;

import app.R;
import app.resources.AccountDetail;
import app.resources.AmountFormatter;
import app.resources.ApiService;
import app.resources.ComponentContainer;
import app.resources.ConsentStream;
import app.resources.CreditProfile;
import app.resources.DismissContracts;
import app.resources.ErrorCommandBase;
import app.resources.ErrorDispatcher;
import app.resources.LoyaltyDataService;
import app.resources.MethodItem;
import app.resources.NameFormatter;
import app.resources.PaymentComponent;
import app.resources.PaymentStep;
import app.resources.PhoneNumberPresenter;
import app.resources.ToggleContracts;
import app.resources.TopUpContracts;
import app.resources.TopUpPresenterImpl;
import pl.przelewy24.p24lib.transfer.TransferActivity;
import pl.przelewy24.p24lib.transfer.direct.TrnDirectParams;
import retrofit2.Response;

/**
 * The top-up, step by step: the number, then an amount or plan (or a voucher code), the payment
 * method, and the summary that makes the top-up. A paid top-up goes to the payment provider; one
 * it does not complete opens the payment error feedback.
 */
public class TopUpHostActivity extends AppCompatActivity implements TopUpContracts.TopUpView {
    /** The request code under which the provider's transfer answers. */
    static final int TRANSFER_REQUEST = 100;

    /**
     * These are public so inject(this) can fill them; they are passed to the presenters, so
     * injection must happen before those are built.
     */
    public ApiService mPaymentApi;
    public LoyaltyDataService mLoyaltyDataService;
    public NameFormatter mNameFormatter;
    public IServiceModelStream mServiceModelStream;
    /**
     * Both presenters are created in onCreate, and phoneNumberPresenter receives this presenter,
     * so this one is built first.
     */
    private TopUpPresenterImpl presenter;
    private PhoneNumberPresenter phoneNumberPresenter;
    /**
     * The number presenter sets it through NumberStep.setLabelProvider, and the summary card shows
     * it; it is null until then.
     */
    private ContactDisplayView.ContactInfo labelProvider;
    private EditText number;
    private Button continueButton;
    private VoucherInfoCardView voucherInfo;
    /**
     * The last method list, kept so showLoyaltyMethod can rebuild the rows when the loyalty method
     * arrives later.
     */
    private List<MethodItem> methods;
    /**
     * While this is null, the loyalty method's row shows only its plain label.
     */
    private LoyaltyPaymentMethod loyaltyMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PaymentComponent) ComponentContainer.get()).inject(this);
        setContentView(R.layout.top_up_host);
        number = findViewById(R.id.top_up_number);
        continueButton = findViewById(R.id.top_up_number_continue);
        voucherInfo = findViewById(R.id.top_up_voucher_info);
        presenter = new TopUpPresenterImpl(this, mPaymentApi, mLoyaltyDataService);
        phoneNumberPresenter = new PhoneNumberPresenter(new NumberStep(), mNameFormatter, presenter, mServiceModelStream);
        // Every edit of the number lets the presenter check it again; only afterTextChanged does
        // anything.
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNumberPresenter.onNumberChanged();
            }
        });
        // The first check covers the starting text, since the watcher fires only on later edits.
        phoneNumberPresenter.onNumberChanged();
        phoneNumberPresenter.onStart();
        continueButton.setOnClickListener(v -> phoneNumberPresenter.onContinue());
        // The voucher is redeemed straight through the presenter with the spaceless number and the
        // trimmed code, without the amount and method steps.
        findViewById(R.id.top_up_voucher_redeem).setOnClickListener(v -> presenter.topUp(new VoucherTopUpRequest(phoneNumber(),
                ((EditText) findViewById(R.id.top_up_voucher_code)).getText().toString().trim())));
        findViewById(R.id.top_up_pay).setOnClickListener(v -> presenter.onContinue());
        findViewById(R.id.top_up_add_card).setOnClickListener(v -> addCard());
        // This runs after both presenters exist, since refreshView reads the step from
        // phoneNumberPresenter.
        refreshView();
        presenter.onStart();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told the top-up is complete on every destroy, including configuration
        // changes and after finish().
        presenter.onTopUpComplete();
        super.onDestroy();
    }

    /** The card step of the top-up's provider, where a new card is added. */
    private void addCard() {
        // The fragment gets the purpose and the amount as plain text, for example 25 rather than
        // 2.5E+1. An amount must already be set; refreshView shows the button only on the summary
        // step for a tokenized card.
        Bundle args = new Bundle();
        args.putString(AddNewCreditCardFragment.KIND, TopUpPresenterImpl.PURPOSE);
        args.putString(AddNewCreditCardFragment.AMOUNT, presenter.getAmount().getValue().toPlainString());
        AddNewCreditCardFragment step = new AddNewCreditCardFragment();
        step.setArguments(args);
        // replace keeps a single card fragment in the container however often the button is
        // tapped.
        getSupportFragmentManager().beginTransaction().replace(R.id.top_up_new_card, step).commit();
    }

    /**
     * Amount rows and plan rows both end here; a plan passes its price, so both set only an amount
     * before the method step.
     */
    private void pickAmount(Money amount) {
        presenter.setAmount(amount);
        phoneNumberPresenter.setStep(PaymentStep.SELECT_PAYMENT_METHOD);
    }

    @Override
    public void showOffers(TopUpOffers offers) {
        ((SelectAmountView) findViewById(R.id.top_up_amounts)).showAmounts(offers.getAmounts(), this::pickAmount);
        ((SelectPlanView) findViewById(R.id.top_up_plans)).showPlans(offers.getPlans(), this::pickAmount);
    }

    @Override
    public void showPaymentMethods(List<MethodItem> items) {
        methods = items;
        LinearLayout rows = findViewById(R.id.top_up_methods);
        rows.removeAllViews();
        for (MethodItem method : items) {
            TextView row = new TextView(this);
            // The loyalty row shows the points balance once loyaltyMethod is known; the other rows
            // show their label.
            row.setText(method.getType() == PaymentMethodType.LOYALTY && loyaltyMethod != null
                    ? getString(R.string.top_up_loyalty_method, method.getLabel(), loyaltyMethod.getPoints()) : method.getLabel());
            // Choosing a method stores it and moves the flow to the summary.
            row.setOnClickListener(v -> {
                presenter.setMethod(method);
                phoneNumberPresenter.setStep(PaymentStep.SUMMARY);
            });
            rows.addView(row);
        }
    }

    @Override
    public void showLoyaltyMethod(LoyaltyPaymentMethod method) {
        loyaltyMethod = method;
        // If the methods arrived first, the rows are rebuilt now; otherwise the later
        // showPaymentMethods call uses the stored loyalty method.
        if (methods != null) {
            showPaymentMethods(methods);
        }
    }

    /**
     * The provider opens under TRANSFER_REQUEST, and onActivityResult handles its answer.
     */
    @Override
    public void startTransfer(TrnDirectParamsInfo params) {
        startActivityForResult(TransferActivity.getIntentForTrnDirect(this, new TrnDirectParams()), TRANSFER_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TRANSFER_REQUEST) {
            return;
        }
        // Success opens the feedback with the amount, the method type and the spaceless number.
        // This activity then finishes, which also leads to onDestroy's completion call.
        if (resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(this, PaymentFeedbackActivity.class).putExtra(PaymentFeedbackActivity.EXTRA_AMOUNT, presenter.getAmount())
                    .putExtra(PaymentFeedbackActivity.EXTRA_METHOD, presenter.getMethod().getType())
                    .putExtra(PaymentFeedbackActivity.EXTRA_IDENTIFIER, phoneNumber()));
            finish();
            return;
        }
        // Any other result goes to the error dispatcher; a retry it emits calls
        // presenter.onContinue() again, as the pay button does.
        new ErrorDispatcher(this, new ErrorDispatcher.ActivityErrorHandler(PaymentFeedbackErrorActivity.class, null))
                .dispatch(new IllegalStateException("The payment was not completed"))
                .subscribe(retry -> presenter.onContinue());
    }

    @Override
    public void showVoucherResult(boolean voucherValue, String num, String voucherPackage, LoyaltyPointsWrapper loyaltyPointsWrapper,
                                  String tpePaidWith, VoucherPaymentMethod paymentMethod) {
        // voucherValue chooses between the message naming the package and the number and the plain
        // done message with the number.
        voucherInfo.showResult(voucherValue ? getString(R.string.top_up_voucher_done, voucherPackage, num)
                : getString(R.string.top_up_done, num));
        // The loyalty points the top-up earned, a row each under the result.
        if (loyaltyPointsWrapper != null && loyaltyPointsWrapper.getLoyaltyPoints() != null) {
            for (LoyaltyPoint point : loyaltyPointsWrapper.getLoyaltyPoints()) {
                TextView row = new TextView(this);
                row.setText(point.getAttributes().getTitle());
                voucherInfo.addView(row);
            }
        }
    }

    @Override
    public void showAccountDetail(AccountDetail detail) {
        // Arriving account data clears any error shown, then the balance is formatted into the
        // voucher info card.
        findViewById(R.id.top_up_error).setVisibility(View.GONE);
        Money balance = detail.getBalance();
        voucherInfo.showBalance(getString(R.string.top_up_balance, AmountFormatter.format(balance.getValue(), balance.getUnit())));
    }

    @Override
    public void showJuvoSuccess(String payment, CreditProfile creditProfile, JuvoPaymentMethod juvoPaymentMethod,
                                LoyaltyPointsWrapper loyaltyPointsWrapper) {
        voucherInfo.showResult(getString(R.string.top_up_done, phoneNumber()));
    }

    @Override
    public void showJuvoError(Throwable t, CreditProfile creditProfile, JuvoPaymentMethod juvoPaymentMethod) {
        showError(t);
    }

    @Override
    public void showError(Throwable error) {
        // Every error shows the same top_up_error text, whatever the throwable; a tap hides it
        // again through NumberStep's dismiss callback.
        TextView text = findViewById(R.id.top_up_error);
        text.setText(R.string.top_up_error);
        text.setVisibility(View.VISIBLE);
    }

    /**
     * Each stream getter gets its own new error command, wired to a dispatcher that opens
     * PaymentFeedbackErrorActivity.
     */
    private <T> ConsentStream<T> errorStream() {
        return new ErrorCommandBase<>(new ErrorDispatcher(this, new ErrorDispatcher.ActivityErrorHandler(PaymentFeedbackErrorActivity.class, null)),
                e -> false);
    }

    @Override
    public ConsentStream<LoyaltyPaymentMethod> getLoyaltyMethodStream() {
        return errorStream();
    }

    @Override
    public ConsentStream<AccountDetail> getAccountDetailStream() {
        return errorStream();
    }

    @Override
    public ConsentStream<Response<PaymentResponse>> getPaymentResponseStream() {
        return errorStream();
    }

    @Override
    public String getPaymentReference() {
        return null;
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    private void setLoading(boolean loading) {
        findViewById(R.id.top_up_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Spaces are removed, so "12 345 678" becomes "12345678"; this form is the one validated,
     * redeemed and sent to the feedback.
     */
    private String phoneNumber() {
        return number.getText().toString().replace(" ", "");
    }

    /** Shows the step the flow is on. */
    private void refreshView() {
        // A null step shows the number entry; each other section is visible only on its own step.
        PaymentStep step = phoneNumberPresenter.getStep();
        findViewById(R.id.top_up_number_step).setVisibility(step == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.top_up_amount_step).setVisibility(step == PaymentStep.SELECT_AMOUNT ? View.VISIBLE : View.GONE);
        findViewById(R.id.top_up_methods).setVisibility(step == PaymentStep.SELECT_PAYMENT_METHOD ? View.VISIBLE : View.GONE);
        findViewById(R.id.top_up_summary_step).setVisibility(step == PaymentStep.SUMMARY ? View.VISIBLE : View.GONE);
        // The summary needs an amount and a method already set; the add-card button is shown only
        // when the method is a tokenized card.
        if (step == PaymentStep.SUMMARY) {
            ((TopupSummaryCard) findViewById(R.id.top_up_summary)).bind(labelProvider, presenter.getAmount(), presenter.getMethod().getLabel());
            findViewById(R.id.top_up_add_card).setVisibility(presenter.getMethod().getType() == PaymentMethodType.TOKENIZED_CARD ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The number step: the number typed, and its continue button.
     */
    private final class NumberStep implements TopUpContracts.PhoneNumberView, ToggleContracts.ToggleView, DismissContracts.DismissView {
        /**
         * Each change of the own-number switch goes to the presenter's callback.
         */
        @Override
        public void setToggleCallback(ToggleContracts.ToggleView.Callback callback) {
            ((Switch) findViewById(R.id.top_up_own_number)).setOnCheckedChangeListener((button, checked) -> callback.onSwitch(checked));
        }

        @Override
        public void setToggleChecked(boolean checked) {
            ((Switch) findViewById(R.id.top_up_own_number)).setChecked(checked);
        }

        /** A tap takes the error away. */
        @Override
        public void setDismissCallback(DismissContracts.DismissView.Callback callback) {
            // The tap hides the error before the callback confirms it.
            findViewById(R.id.top_up_error).setOnClickListener(v -> {
                v.setVisibility(View.GONE);
                callback.onConfirm();
            });
        }

        @Override
        public void reset() {
            // A reset takes the flow back to the number step.
            phoneNumberPresenter.setStep(null);
        }

        @Override
        public void setLoading(boolean loading) {
            TopUpHostActivity.this.setLoading(loading);
        }

        @Override
        public void refreshView() {
            TopUpHostActivity.this.refreshView();
        }

        /**
         * The number section's visibility changes at once, without an animation.
         */
        @Override
        public void animateVisibility(int visibility, Animator.AnimatorListener listener) {
            findViewById(R.id.top_up_number_step).setVisibility(visibility);
        }

        @Override
        public void animateViews(View spinner, View progressBar) {
            spinner.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideViews(View continueBtn, View backBtn) {
            continueBtn.setVisibility(View.GONE);
            backBtn.setVisibility(View.GONE);
        }

        /**
         * Only the number field and the continue button's text are updated.
         */
        @Override
        public void updateText(String msg, String phoneNumber, String continuePaymentBtn) {
            number.setText(phoneNumber);
            continueButton.setText(continuePaymentBtn);
        }

        /** A number of 8 to 15 digits, with or without a leading plus. */
        @Override
        public boolean isValid() {
            // For example "+12345678901" (11 digits) and "12345678" pass, while "1234567" and a
            // number with dashes fail; spaces are already removed by phoneNumber().
            return getPhoneNumber().matches("\\+?\\d{8,15}");
        }

        @Override
        public String getCountryCode() {
            return null;
        }

        @Override
        public String getPhoneNumber() {
            return phoneNumber();
        }

        /**
         * String.valueOf turns a missing hint into the text "null" rather than null.
         */
        @Override
        public String getHint() {
            return String.valueOf(number.getHint());
        }

        /**
         * The label provider is stored on the activity, where refreshView hands it to the summary
         * card.
         */
        @Override
        public void setLabelProvider(ContactDisplayView.ContactInfo labelProvider) {
            TopUpHostActivity.this.labelProvider = labelProvider;
        }

        /** No contact is picked from the address book here: the number is typed. */
        @Override
        public String getDisplayName() {
            return null;
        }

        @Override
        public String getTitle() {
            return getString(R.string.top_up_title);
        }

        @Override
        public String getSubtitle() {
            return null;
        }

        @Override
        public String getContinueText() {
            return continueButton.getText().toString();
        }

        @Override
        public String getSecondaryText() {
            return null;
        }

        /**
         * Only the continue button follows this; the number field stays editable.
         */
        @Override
        public void setEnabled(boolean enabled) {
            continueButton.setEnabled(enabled);
        }
    }
}
