package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;

import dagger.Lazy;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The payment data manager: loads the payment data from the payment API into the data store's
 * streams (LOADING, then the data or the error).
 */
public class PaymentPresenter {
    public final ApiService repository;
    private final DataStore dataStore;
    private final Lazy<AnalyticsTracker> analytics;
    private final PaymentRouter2 router;
    private final AppEnvironment environment;

    public PaymentPresenter(ApiService repository, DataStore dataStore, Lazy<AnalyticsTracker> analytics,
                            PaymentRouter2 router, AppEnvironment environment) {
        this.repository = repository;
        this.dataStore = dataStore;
        this.analytics = analytics;
        this.router = router;
        this.environment = environment;
    }

    public Observable<StreamData<List<PaymentWithBankTransfer>>> transfers() {
        return dataStore.transfers;
    }

    /**
     * Loads the bank transfer of each bill, in the bills' order.
     */
    @SuppressWarnings("unchecked")
    public void load(String[] billIds) {
        dataStore.transfers.onNext(StreamData.loading());
        Observable.fromArray(billIds)
                .concatMapSingle(repository.apiInterface::getBankTransfer)
                .toList()
                .map(BankTransferListMapper.instance)
                .subscribeOn(Schedulers.io())
                .subscribe(list -> dataStore.transfers.onNext(StreamData.just((List<PaymentWithBankTransfer>) list)),
                        error -> dataStore.transfers.onNext(StreamData.error((Throwable) error)));
    }

    public Observable<StreamData<List<PaymentItem2>>> cards() {
        return dataStore.cards;
    }

    /**
     * Loads the user's saved cards.
     */
    public void loadCards() {
        dataStore.cards.onNext(StreamData.loading());
        repository.apiInterface.getPaymentCards()
                .subscribeOn(Schedulers.io())
                .subscribe(list -> dataStore.cards.onNext(StreamData.just(new java.util.ArrayList<PaymentItem2>(list))),
                        error -> dataStore.cards.onNext(StreamData.error(error)));
    }
}
