package app.resources;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;
import com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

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
}
