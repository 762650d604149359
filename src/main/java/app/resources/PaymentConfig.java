package app.resources;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;
import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;
import com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * The payment feature's builder: the bank transfer screen's presenters and its pages.
 */
public class PaymentConfig {
    private final Provider<PaymentRouter2> paymentRouterProvider;
    private final Provider<PaymentPresenter> dataManagerProvider;
    private final Provider<LanguageService> languageServiceProvider;
    public final MenuIntentFactory menuIntentFactory;

    public PaymentConfig(Provider<PaymentRouter2> paymentRouterProvider, Provider<PaymentPresenter> dataManagerProvider,
                         Provider<LanguageService> languageServiceProvider, MenuIntentFactory menuIntentFactory) {
        this.paymentRouterProvider = paymentRouterProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.languageServiceProvider = languageServiceProvider;
        this.menuIntentFactory = menuIntentFactory;
    }

    /**
     * The page of a bill's bank transfer: the bill and the barcode of the transfer.
     */
    public static Fragment createFragment(PaymentWithBankTransfer transfer, BillItem billItem, boolean previousEnabled, boolean nextEnabled) {
        return BarcodePaymentItemFragment.newInstance(transfer, billItem);
    }

    /**
     * The page of a transfer to the payee's first bank account, whose details the user can edit.
     */
    public static Fragment createAlternateFragment(PaymentWithBankTransfer transfer, BillItem billItem, boolean previousEnabled, boolean nextEnabled) {
        Fragment page = (Fragment) BankAccountItemMapper.instance.apply(transfer.getPayee().getBankAccount().get(0));
        page.requireArguments().putSerializable(BankTransferPaymentItemFragment.ARG_TRANSFER, transfer);
        return page;
    }

    /**
     * Gives the bank transfer screen its presenter, which loads the transfers of the bills.
     */
    public void attach(BankTransferContract.BankTransferView view, String[] billIds, TabViewModel tabs) {
        Context context = view.getViewContext();
        view.setPresenter(new BankTransferListPresenter(view,
                new BankTransferPaymentInteractor(paymentRouterProvider.get(), dataManagerProvider.get(), billIds),
                new BankTransferFragmentRouter(context, this, menuIntentFactory), languageServiceProvider.get(), tabs));
    }

    /**
     * Gives a transfer page its presenter.
     */
    public void attach(BankTransferItemContract.BankTransferItemView view) {
        view.setPresenter(new BankTransferItemPresenterImpl(view));
    }

    /**
     * Gives a barcode page its presenter.
     */
    public void attach(HostContract.HostView view, TabViewModel tabs) {
        view.setPresenter(new BarcodePaymentPresenter(view, new BankTransferHostRouter(view.getViewContext(), menuIntentFactory), tabs));
    }

    /**
     * The payment navigators' screens (BasePaymentNavigator): bills go to the bill payment screen;
     * the payment method cards and the cart payment screens are not part of the app here, asking
     * for them fails, naming the screen.
     */
    public Intent createPaymentOverviewIntent(Context context, List<BillItem> bills, Money amount) {
        return new PaymentBuilder(menuIntentFactory).createBillsIntent(context, bills, amount, false);
    }

    public Intent createPaymentSummaryIntent(Context context, List<BillItem> bills, Money amount) {
        return new PaymentBuilder(menuIntentFactory).createBillsPayIntent(context, bills, amount);
    }

    public Intent createStartIntent(Context context) {
        return menuIntentFactory.createHomeIntent(context);
    }

    public PaymentCardView providePaymentMethodSelector(Context context, String mappingKey, PaymentMethodContract2.MethodsViewContract.Kind kind, int limit, Number amount, boolean closeOnClick, AnalyticsEvent event) {
        throw PaymentBuilder.missing("payment method selector");
    }

    public PaymentCardView provideLastPaymentMethod(Context context, String purpose, ArrayList<String> cartIds, AnalyticsEvent event, String mappingKey) {
        throw PaymentBuilder.missing("last payment method card");
    }

    public PaymentCardView provideCreditCardSelector(Context context, String purpose, ArrayList<String> cartIds, AnalyticsEvent event, String mappingKey) {
        throw PaymentBuilder.missing("credit card selector");
    }

    public PaymentCardView providePayByLinkEmailCardView(Context context, String purpose) {
        throw PaymentBuilder.missing("pay-by-link e-mail card");
    }

    public Intent createPaymentActivityIntent(Context context, String cartId) {
        throw PaymentBuilder.missing("cart payment screen");
    }

    public Intent createCartPaymentIntent(Context context, String cartId) {
        throw PaymentBuilder.missing("cart payment screen");
    }

    public Intent createPaymentIntent(Context context, PaymentMethodType type, String paymentMethodId, String cartId, int count, String title, String description, String currency, LoyaltyPointsWrapper points) {
        throw PaymentBuilder.missing("payment screen");
    }

    /**
     * The feedback of a paid order: the amount in its unit, the method and the card it was paid with.
     */
    public static Intent createFeedbackIntent(Context context, PaymentMethodType type, String amount, String unit, String cardName, String cardNumber, String brand, String orderId, String checkoutUrl, LoyaltyPointsWrapper points) {
        return new Intent(context, PaymentFeedbackActivity.class).putExtra(PaymentFeedbackActivity.EXTRA_AMOUNT, new Money(new BigDecimal(amount), unit))
                .putExtra(PaymentFeedbackActivity.EXTRA_METHOD, type).putExtra(PaymentFeedbackActivity.EXTRA_IDENTIFIER, cardNumber);
    }
}
