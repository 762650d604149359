package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import io.reactivex.Observable;

/**
 * The user's billing accounts and, per account, its unpaid bills. {@link #accountInfoStream}
 * carries every load of the accounts to those that follow it.
 */
public class BillingAccountRepository {
    public final Observable<StreamData<BillingAccountInfo>> accountInfoStream;
    final UnpaidBillRepository unpaidBillRepository;

    public BillingAccountRepository(UnpaidBillRepository unpaidBillRepository) {
        this.unpaidBillRepository = unpaidBillRepository;
        this.accountInfoStream = unpaidBillRepository.accountInfo();
    }

    /**
     * Starts loading the account's unpaid bills (all accounts' for null) and returns the bills'
     * stream, which the next loads feed as well.
     */
    public Observable<StreamData<List<UnpaidBill>>> loadBills(String billingAccountId) {
        unpaidBillRepository.loadBills(billingAccountId);
        return unpaidBillRepository.bills();
    }
}
