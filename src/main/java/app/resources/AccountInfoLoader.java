package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Loads the billing accounts for the selected account: LOADING, then the accounts or the error.
 */
final class AccountInfoLoader implements ObservableOnSubscribe<StreamData<BillingAccountInfo>> {
    private final BillingAccountRepository repository;
    private final String accountId;

    AccountInfoLoader(BillingAccountRepository repository, String accountId) {
        this.repository = repository;
        this.accountId = accountId;
    }

    @Override
    public void subscribe(ObservableEmitter<StreamData<BillingAccountInfo>> emitter) {
        emitter.onNext(StreamData.loading(accountId));
        try {
            emitter.onNext(StreamData.just(accountId, repository.apiProvider.apiInterface.getBillingAccounts().blockingGet()));
        } catch (RuntimeException e) {
            emitter.onNext(StreamData.error(accountId, e.getCause() != null ? e.getCause() : e));
        }
    }
}
