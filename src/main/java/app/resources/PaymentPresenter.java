package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.core.data.entity.KpiItem;
import com.meldalio.oneapp.core.data.entity.PaymentMethodTypeWithId;
import com.meldalio.oneapp.payment.api.request.ProcessPaymentRequest;
import com.meldalio.oneapp.payment.api.response.TrnDirectParamsInfo;
import com.meldalio.oneapp.payment.data.entity.PaymentMethodRequestWrapper;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;

import dagger.Lazy;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The payment data manager: loads the payment data from the payment API into the data store's
 * streams (LOADING, then the data or the error).
 */
public class PaymentPresenter implements ProviderRefreshInteractor {
    public final ApiService repository;
    final DataStore emitter;
    /** The 3-D Secure API, which the payment screens ask whether a card payment needs the check. */
    public ApiProvider<ThreeDsService> threeDsApiService;
    private final Lazy<AnalyticsTracker> analytics;
    private final PaymentRouter2 router;
    private final AppEnvironment environment;

    public PaymentPresenter(ApiService repository, DataStore emitter, Lazy<AnalyticsTracker> analytics,
                            PaymentRouter2 router, AppEnvironment environment) {
        this.repository = repository;
        this.emitter = emitter;
        this.analytics = analytics;
        this.router = router;
        this.environment = environment;
    }

    public Observable<StreamData<List<PaymentWithBankTransfer>>> transfers() {
        return emitter.transfers;
    }

    /**
     * Loads the bank transfer of each bill, in the bills' order.
     */
    @SuppressWarnings("unchecked")
    public void load(String[] billIds) {
        emitter.transfers.onNext(StreamData.loading());
        Observable.fromArray(billIds)
                .concatMapSingle(repository.apiInterface::getBankTransfer)
                .toList()
                .map(BankTransferListMapper.instance)
                .subscribeOn(Schedulers.io())
                .subscribe(list -> emitter.transfers.onNext(StreamData.just((List<PaymentWithBankTransfer>) list)),
                        error -> emitter.transfers.onNext(StreamData.error((Throwable) error)));
    }

    public Observable<StreamData<List<PaymentItem2>>> cards() {
        return emitter.cards;
    }

    /**
     * Loads the user's saved cards.
     */
    public void loadCards() {
        emitter.cards.onNext(StreamData.loading());
        repository.apiInterface.getPaymentCards()
                .subscribeOn(Schedulers.io())
                .subscribe(list -> emitter.cards.onNext(StreamData.just(new java.util.ArrayList<PaymentItem2>(list))),
                        error -> emitter.cards.onNext(StreamData.error(error)));
    }

    /**
     * The keyed stream of one load: the payment methods ("paymentMethod", "paymentMethodPreferred"),
     * a provider (its kind and account or amount and context) or a provider's methods and cards.
     */
    public Observable<StreamData> keyed(String key) {
        return emitter.keyed(key);
    }

    /**
     * Loads the user's payment methods, or only the preferred ones.
     */
    public void loadPaymentMethods(boolean preferred) {
        if (preferred) {
            emitter.publishPaymentMethods(StreamData.loading("paymentMethodPreferred"));
            repository.apiInterface.getPreferredPaymentMethods().subscribeOn(Schedulers.io())
                    .subscribe(new PreferredMethodListEmitter(this), new PreferredMethodErrorEmitter(this));
        } else {
            emitter.publishPaymentMethods(StreamData.loading("paymentMethod"));
            repository.apiInterface.getPaymentMethods().subscribeOn(Schedulers.io())
                    .subscribe(new PaymentMethodListEmitter(this), new PaymentMethodErrorEmitter(this));
        }
    }

    /**
     * Saves the preferred methods and hands on the ones the server now holds; then the methods
     * are shown again (loaded again when forceReload).
     */
    public void savePreferredMethods(List<PaymentItem> items, boolean forceReload) {
        repository.apiInterface.setPreferredPaymentMethods(items).subscribeOn(Schedulers.io())
                .doOnSuccess(new PreferredListRelay(this))
                .subscribe(new ReloadMethodsAction(this, true, items, forceReload), new PreferredErrorRelay(this));
    }

    static void updateMethods(PaymentPresenter presenter, boolean preferred, List items, boolean forceReload) {
        if (forceReload) {
            presenter.loadPaymentMethods(preferred);
        } else {
            presenter.emitter.publishPaymentMethods(StreamData.just(preferred ? "paymentMethodPreferred" : "paymentMethod", items));
        }
    }

    private Single<PaymentProvider> provider(String paymentKind, String accountId, String amount, String context) {
        return repository.apiInterface.getPaymentProvider(paymentKind, accountId, amount, context).subscribeOn(Schedulers.io());
    }

    /**
     * Loads the provider of a payment kind for an account, under the key kind + account id.
     */
    @Override
    public void refreshUpfront(String paymentKind, String accountId) {
        emitter.publishStream(StreamData.loading(paymentKind + accountId));
        provider(paymentKind, accountId, null, null)
                .subscribe(new ProviderDetailsEmitter(this, paymentKind, accountId), new DoubleKeyErrorEmitter(this, paymentKind, accountId));
    }

    @Override
    public void refreshDefault(String paymentKind, String accountId) {
        refreshUpfront(paymentKind, accountId);
    }

    /**
     * Loads the provider of an order's payment kind for its amount, under the key kind + amount + context.
     */
    @Override
    public void refreshOrder(String paymentKind, String amount, String context) {
        emitter.publishStream(StreamData.loading(paymentKind + amount + context));
        provider(paymentKind, null, amount, context)
                .subscribe(new ProviderTripleKeyEmitter(this, paymentKind, amount, context), new TripleKeyErrorEmitter(this, paymentKind, amount, context));
    }

    /**
     * Loads the methods that the provider of a payment kind offers, under the kind.
     */
    public void loadProviderMethods(String paymentKind) {
        emitter.publishKeyed(StreamData.loading(paymentKind));
        provider(paymentKind, null, null, null).flatMap(ProviderToMethodsMapper.INSTANCE)
                .subscribe(new KeyedListEmitter(this, paymentKind), new KeyedErrorEmitter(this, paymentKind));
    }

    /**
     * Loads the cards that the provider of a payment kind holds as tokens, under the key.
     */
    public void loadProviderCards(String paymentKind, String key) {
        emitter.publishList(StreamData.loading(key));
        provider(paymentKind, null, null, null).map(PaymentProvider::getTokenizedCards)
                .subscribe(new KeyedListSuccessEmitter(this, key), new KeyedErrorRelay(this, key));
    }

    /**
     * Loads the user's saved cards under the key.
     */
    public void loadCards(String key) {
        emitter.publishKeyedList(StreamData.loading(key));
        repository.apiInterface.getPaymentCards().subscribeOn(Schedulers.io())
                .subscribe(new KeyedListRelay(this, key), new KeyedErrorRelay(this, key));
    }

    /**
     * The method types the provider of an order's payment kind offers for the amount, each with its id.
     */
    public Single<List<PaymentMethodTypeWithId>> getPaymentMethodTypes(String paymentKind, String amount, String context) {
        return provider(paymentKind, null, amount, context).flatMap(ProviderToMethodsMapper.INSTANCE).map(new MethodToTypeIdMapper(this));
    }

    /**
     * Loads the Juvo credit profile of a number, under the number.
     */
    public void loadCreditProfile(String msisdn) {
        emitter.publishKeyedResult(StreamData.loading(msisdn));
        repository.apiInterface.getCreditProfile(msisdn).subscribeOn(Schedulers.io())
                .subscribe(new KeyedResultEmitter(this, msisdn), new KeyedErrorPublisher(this, msisdn));
    }

    public ApiService getApiService() {
        return repository;
    }

    /**
     * Deletes a saved method, then loads the methods of the purpose's provider again.
     */
    public void deletePaymentMethod(String purpose, String paymentMethodId) {
        repository.apiInterface.deletePaymentMethod(paymentMethodId).subscribeOn(Schedulers.io())
                .subscribe(() -> loadProviderMethods(purpose), new KeyedErrorEmitter(this, purpose));
    }

    /**
     * Records a payment event of a cart (the action under its category).
     */
    public void trackPayment(String action, String cartId, String category) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.params.put("cartId", cartId);
        analytics.get().trackEvent(category, action, event);
    }

    /**
     * Starts a payment of the items that the user completes at the transfer provider.
     */
    public Single<TrnDirectParamsInfo> processDirectPayment(List<PaymentItem> items, PaymentMethodRequestWrapper method,
                                                            boolean storePaymentMethod, KpiItem kpiItem, boolean recurring) {
        ProcessPaymentRequest request = new ProcessPaymentRequest(storePaymentMethod, method.getPaymentMethodRequest());
        for (PaymentItem item : items) {
            request.addPaymentItem(item);
        }
        request.setKpiItem(kpiItem);
        return repository.apiInterface.processDirectPayment(request, recurring);
    }
}
