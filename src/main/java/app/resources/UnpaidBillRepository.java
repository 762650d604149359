package app.resources;

import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The unpaid bills as the billing API lists them, kept as a stream: each load emits LOADING and
 * then the bills or the error, and subscribers get the last of these first.
 */
public class UnpaidBillRepository {
    private final ApiProvider<BillingApi> apiProvider;
    private final BehaviorSubject<StreamData<List<UnpaidBill>>> bills = BehaviorSubject.create();

    public UnpaidBillRepository(ApiProvider<BillingApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public Observable<StreamData<List<UnpaidBill>>> bills() {
        return bills;
    }

    /**
     * Loads the unpaid bills of the billing account (of all the user's accounts for null).
     */
    public void load(String billingAccountId) {
        bills.onNext(StreamData.loading());
        apiProvider.apiInterface.getUnpaidBills(billingAccountId)
                .subscribeOn(Schedulers.io())
                .subscribe(list -> bills.onNext(StreamData.just(list)), error -> bills.onNext(StreamData.error(error)));
    }

    /**
     * Loads the bills again; the server is asked either way, so the flag changes nothing here.
     */
    public void refresh(String billingAccountId, boolean forceRefresh) {
        load(billingAccountId);
    }
}
