package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Starts loading the billing accounts for the selected account; the result reaches the
 * repository's account-info stream, which is subscribed to first.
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
        repository.unpaidBillRepository.load(accountId);
        emitter.onComplete();
    }
}
