package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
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
}
