package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The user's billing accounts and, per account, its unpaid bills. {@link #accountInfoStream}
 * carries every later load of the accounts to those that follow it.
 */
public class BillingAccountRepository {
    public final PublishSubject<StreamData<BillingAccountInfo>> accountInfoStream = PublishSubject.create();
    final ApiProvider<BillingApi> apiProvider;
    private final UnpaidBillRepository unpaidBillRepository;

    public BillingAccountRepository(ApiProvider<BillingApi> apiProvider, UnpaidBillRepository unpaidBillRepository) {
        this.apiProvider = apiProvider;
        this.unpaidBillRepository = unpaidBillRepository;
    }

    /**
     * Starts loading the account's unpaid bills (all accounts' for null) and returns the bills'
     * stream, which the next loads feed as well.
     */
    public Observable<StreamData<List<UnpaidBill>>> loadBills(String billingAccountId) {
        unpaidBillRepository.load(billingAccountId);
        return unpaidBillRepository.bills();
    }
}
