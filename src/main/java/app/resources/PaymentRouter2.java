package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;

import dagger.Lazy;
import io.reactivex.Observable;

/**
 * The payment data service: the payment data as streams, loaded through the data manager.
 */
public class PaymentRouter2 {
    private final Lazy<PaymentPresenter> dataManager;

    public PaymentRouter2(Lazy<PaymentPresenter> dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The bank transfers of the bills, loaded now; a reload through the data manager reaches the
     * same stream.
     */
    public Observable<StreamData<List<PaymentWithBankTransfer>>> getTransfers(String[] billIds) {
        PaymentPresenter manager = dataManager.get();
        manager.load(billIds);
        return manager.transfers();
    }

    /**
     * The user's saved cards; loaded now when asked to refresh or when not loaded yet.
     */
    public Observable<StreamData<List<PaymentItem2>>> getPaymentCards(boolean refresh) {
        PaymentPresenter manager = dataManager.get();
        if (refresh || !((io.reactivex.subjects.BehaviorSubject<?>) manager.cards()).hasValue()) {
            manager.loadCards();
        }
        return manager.cards();
    }

    /**
     * The user's payment methods, or only the preferred ones, loaded now.
     */
    @SuppressWarnings("unchecked")
    public Observable<StreamData<List<PaymentItem>>> getPaymentMethods(boolean preferred) {
        PaymentPresenter manager = dataManager.get();
        manager.loadPaymentMethods(preferred);
        return (Observable) manager.keyed(preferred ? "paymentMethodPreferred" : "paymentMethod");
    }

    /**
     * The methods the provider of a payment kind offers, loaded now.
     */
    @SuppressWarnings("unchecked")
    public Observable<StreamData<List<PaymentItem>>> getProviderMethods(String paymentKind) {
        PaymentPresenter manager = dataManager.get();
        manager.loadProviderMethods(paymentKind);
        return (Observable) manager.keyed(paymentKind);
    }

    /**
     * The provider of a payment kind for an account, loaded now.
     */
    @SuppressWarnings("unchecked")
    public Observable<StreamData<PaymentProvider>> loadProviders(String paymentKind, String accountId) {
        PaymentPresenter manager = dataManager.get();
        manager.refreshUpfront(paymentKind, accountId);
        return (Observable) manager.keyed(paymentKind + accountId);
    }

    public Observable<StreamData<PaymentProvider>> loadProviders(String paymentKind) {
        return loadProviders(paymentKind, null);
    }

    /**
     * The provider of an order's payment kind for its amount, loaded now.
     */
    @SuppressWarnings("unchecked")
    public Observable<StreamData<PaymentProvider>> loadOrderProviders(String paymentKind, String amount, String context) {
        PaymentPresenter manager = dataManager.get();
        manager.refreshOrder(paymentKind, amount, context);
        return (Observable) manager.keyed(paymentKind + amount + context);
    }
}
