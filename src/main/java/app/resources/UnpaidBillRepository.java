package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillDocumentResponse;
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The unpaid bills and the billing accounts as the billing API lists them, kept as streams: each
 * load emits LOADING and then the result or the error, keyed with the billing account it was made
 * for. Subscribers of the bills get the last of these first.
 */
public class UnpaidBillRepository {
    private final ApiProvider<BillingApi> apiProvider;
    private final BehaviorSubject<StreamData<List<UnpaidBill>>> bills = BehaviorSubject.create();
    private final PublishSubject<StreamData<BillingAccountInfo>> accountInfo = PublishSubject.create();
    private String itemizedBillId;

    public UnpaidBillRepository(ApiProvider<BillingApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public Observable<StreamData<List<UnpaidBill>>> bills() {
        return bills;
    }

    public Observable<StreamData<BillingAccountInfo>> accountInfo() {
        return accountInfo;
    }

    /**
     * Loads the billing accounts, keyed with the selected account, into the account-info stream.
     */
    public void load(String billingAccountId) {
        accountInfo.onNext(StreamData.loading(billingAccountId));
        apiProvider.apiInterface.getBillingAccounts()
                .subscribeOn(Schedulers.io())
                .subscribe(new BillingAccountLoadedConsumer(this, billingAccountId), new AccountLoadErrorConsumer(this, billingAccountId));
    }

    /**
     * Loads the unpaid bills of the billing account (of all the user's accounts for null).
     */
    public void loadBills(String billingAccountId) {
        bills.onNext(StreamData.loading(billingAccountId));
        apiProvider.apiInterface.getUnpaidBills(billingAccountId)
                .subscribeOn(Schedulers.io())
                .subscribe(new BillsLoadedConsumer(this, billingAccountId), new BillsLoadErrorConsumer(this, billingAccountId));
    }

    /**
     * Loads the bills again; the server is asked either way, so the flag changes nothing here.
     */
    public void refresh(String billingAccountId, boolean forceRefresh) {
        bills.onNext(StreamData.loading(billingAccountId));
        apiProvider.apiInterface.getUnpaidBills(billingAccountId)
                .subscribeOn(Schedulers.io())
                .subscribe(new BillsRefreshConsumer(this, billingAccountId), new AccountRefreshErrorConsumer(this, billingAccountId));
    }

    /**
     * A page of the bill's itemised lines; the bill is the one the downloads then send.
     */
    public Single<ItemizedBillResponse> getItemizedBill(String billId, int pageSize, int pageNumber) {
        itemizedBillId = billId;
        return apiProvider.apiInterface.getItemizedBill(billId, pageSize, pageNumber);
    }

    /**
     * Sends the itemised bill last loaded in the format to the e-mail on file.
     */
    public Observable<ItemizedBillDocumentResponse> downloadBill(String format) {
        return apiProvider.apiInterface.sendItemizedBill(itemizedBillId, format, null, null).toObservable();
    }

    /**
     * Sends the itemised bill last loaded in the format to the e-mail given with its alias.
     */
    public Observable<ItemizedBillDocumentResponse> downloadBillWithEmail(String format, String alias, String email) {
        return apiProvider.apiInterface.sendItemizedBill(itemizedBillId, format, alias, email).toObservable();
    }

    static void access$5300(UnpaidBillRepository repository, String key, BillingAccountInfo info) {
        repository.accountInfo.onNext(StreamData.just(key, info));
    }

    static void access$5400(UnpaidBillRepository repository, String key, Throwable error) {
        repository.accountInfo.onNext(StreamData.error(key, error));
    }

    static void access$6600(UnpaidBillRepository repository, String key, List<UnpaidBill> list) {
        repository.bills.onNext(StreamData.just(key, list));
    }

    static void access$6700(UnpaidBillRepository repository, String key, Throwable error) {
        repository.bills.onNext(StreamData.error(key, error));
    }

    static void access$6800(UnpaidBillRepository repository, String key, List<UnpaidBill> list) {
        repository.bills.onNext(StreamData.just(key, list));
    }

    static void access$6500(UnpaidBillRepository repository, String key, Throwable error) {
        repository.bills.onNext(StreamData.error(key, error));
    }
}
