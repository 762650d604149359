/*
 * Holds one RxJava subject per kind of billing data and fills it from the billing API. A load
 * method pushes a LOADING item, starts the request on Schedulers.io() and passes the answer to
 * consumer objects built with this repository and the item's key. The static access methods at the
 * end write a value or an error into the private subjects. Most streams are BehaviorSubjects; the
 * account info is a plain PublishSubject, and the bill details are replayed through a connected
 * replay(1). Both itemised-bill downloads use the bill id that getItemizedBill stored, and a
 * successful payment completion or cancellation reloads the affected streams.
 */
package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillDocumentResponse;
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse;
import com.meldalio.oneapp.billing.data.entity.bill.UnpaidBillsSummary;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOptions;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillSummary;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The unpaid bills and the billing accounts as the billing API lists them, kept as streams: each
 * load emits LOADING and then the result or the error, keyed with the billing account it was made
 * for. Subscribers of the bills get the last of these first. So too an account's bills, a bill's
 * details, the unpaid bills' summary, the accounts' e-bill (notification options and summary) and
 * the payments of bills under way.
 */
public class UnpaidBillRepository {
    private final ApiProvider<BillingApi> apiProvider;
    /**
     * Empty until the first loadBills or refresh; from then on each new subscriber first gets the
     * latest item, which may still be LOADING.
     */
    private final BehaviorSubject<StreamData<List<UnpaidBill>>> bills = BehaviorSubject.create();
    /**
     * Keeps nothing: a subscriber only gets what load emits after it subscribed, so it has to
     * subscribe before calling load to see that load's LOADING and answer.
     */
    private final PublishSubject<StreamData<BillingAccountInfo>> accountInfo = PublishSubject.create();
    /**
     * Null until getItemizedBill runs; the last bill id asked for wins, and it stays set even when
     * that page request fails.
     */
    private String itemizedBillId;
    private final BehaviorSubject<StreamData<List<Bill>>> billsSummary = BehaviorSubject.create();
    /**
     * Written by loadBillDetails and by access$7000 and access$7100, and handed out only through
     * lastBillDetails.
     */
    private final PublishSubject<StreamData<DetailedBill>> billDetails = PublishSubject.create();
    /**
     * autoConnect(0) connects at construction, so the latest item is kept even while nobody
     * listens; e.g. after loadBillDetails("b1") a later subscriber first gets b1's LOADING or its
     * answer.
     */
    private final Observable<StreamData<DetailedBill>> lastBillDetails = billDetails.replay(1).autoConnect(0);
    private final BehaviorSubject<StreamData<UnpaidBillsSummary>> unpaidBillsSummary = BehaviorSubject.create();
    /**
     * Written by loadBillingAccounts' LOADING and by both access$7700 and access$7900, so the
     * latest of either replaces the accounts shown.
     */
    private final BehaviorSubject<StreamData<BillingAccounts>> billingAccounts = BehaviorSubject.create();
    /**
     * Takes errors from access$8400 and access$6900 alike, each keyed with the account.
     */
    private final BehaviorSubject<StreamData<EbillNotificationOptions>> notificationOptions = BehaviorSubject.create();
    private final BehaviorSubject<StreamData<EbillSummary>> ebillSummary = BehaviorSubject.create();
    private final BehaviorSubject<StreamData<List<UnpaidBill>>> pendingPayments = BehaviorSubject.create();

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
        // The request takes no id, so the key only tags the items of this load.
        accountInfo.onNext(StreamData.loading(billingAccountId));
        apiProvider.apiInterface.getBillingAccounts()
                .subscribeOn(Schedulers.io())
                .subscribe(new BillingAccountLoadedConsumer(this, billingAccountId), new AccountLoadErrorConsumer(this, billingAccountId));
    }

    /**
     * Loads the unpaid bills of the billing account (of all the user's accounts for null).
     */
    public void loadBills(String billingAccountId) {
        // A null id gives each item of this load a null key, as after onPaymentCompleted.
        bills.onNext(StreamData.loading(billingAccountId));
        apiProvider.apiInterface.getUnpaidBills(billingAccountId)
                .subscribeOn(Schedulers.io())
                .subscribe(new BillsLoadedConsumer(this, billingAccountId), new BillsLoadErrorConsumer(this, billingAccountId));
    }

    /**
     * Loads the bills again; the server is asked either way, so the flag changes nothing here.
     */
    public void refresh(String billingAccountId, boolean forceRefresh) {
        // Same request and stream as loadBills; only the consumers differ, so subscribers can't
        // tell a refresh from a load.
        bills.onNext(StreamData.loading(billingAccountId));
        apiProvider.apiInterface.getUnpaidBills(billingAccountId)
                .subscribeOn(Schedulers.io())
                .subscribe(new BillsRefreshConsumer(this, billingAccountId), new AccountRefreshErrorConsumer(this, billingAccountId));
    }

    /**
     * A page of the bill's itemised lines; the bill is the one the downloads then send.
     */
    public Single<ItemizedBillResponse> getItemizedBill(String billId, int pageSize, int pageNumber) {
        // Stored before the request, so a download started while this page is still loading
        // already sends this bill.
        itemizedBillId = billId;
        return apiProvider.apiInterface.getItemizedBill(billId, pageSize, pageNumber);
    }

    /**
     * Sends the itemised bill last loaded in the format to the e-mail on file.
     */
    public Observable<ItemizedBillDocumentResponse> downloadBill(String format) {
        // The nulls leave alias and e-mail out; toObservable turns the single answer into a
        // one-item Observable.
        return apiProvider.apiInterface.sendItemizedBill(itemizedBillId, format, null, null).toObservable();
    }

    /**
     * Sends the itemised bill last loaded in the format to the e-mail given with its alias.
     */
    public Observable<ItemizedBillDocumentResponse> downloadBillWithEmail(String format, String alias, String email) {
        // Same bill id as downloadBill, so getItemizedBill must have run first or the id sent is
        // null.
        return apiProvider.apiInterface.sendItemizedBill(itemizedBillId, format, alias, email).toObservable();
    }

    public Observable<StreamData<List<Bill>>> billsSummary() {
        return billsSummary;
    }

    public Observable<StreamData<DetailedBill>> billDetails() {
        // The replayed stream, not the subject, so a new subscriber first gets the last details
        // loaded.
        return lastBillDetails;
    }

    public Observable<StreamData<UnpaidBillsSummary>> unpaidBillsSummary() {
        return unpaidBillsSummary;
    }

    public Observable<StreamData<BillingAccounts>> billingAccounts() {
        return billingAccounts;
    }

    public Observable<StreamData<EbillNotificationOptions>> notificationOptions() {
        return notificationOptions;
    }

    public Observable<StreamData<EbillSummary>> ebillSummary() {
        return ebillSummary;
    }

    public Observable<StreamData<List<UnpaidBill>>> pendingPayments() {
        return pendingPayments;
    }

    /**
     * Loads the billing account's bills, paid or not.
     */
    public void loadBillsSummary(String billingAccountId) {
        // The answer goes to billsSummary, not bills, so the unpaid list is left as it was.
        billsSummary.onNext(StreamData.loading(billingAccountId));
        apiProvider.apiInterface.getBills(billingAccountId)
                .subscribeOn(Schedulers.io())
                .subscribe(new BillsSummaryConsumer(this, billingAccountId), new BillingAccountsErrorConsumer(this, billingAccountId));
    }

    public void loadBillDetails(String billId) {
        // Keyed by the bill id rather than an account, so subscribers can match it to the bill
        // they show.
        billDetails.onNext(StreamData.loading(billId));
        apiProvider.apiInterface.getBillDetails(billId)
                .subscribeOn(Schedulers.io())
                .subscribe(new BillDetailsConsumer(this, billId), new BillsSelectErrorConsumer(this, billId));
    }

    public void loadUnpaidBillsSummary() {
        unpaidBillsSummary.onNext(StreamData.loading());
        apiProvider.apiInterface.getUnpaidBillsSummary()
                .subscribeOn(Schedulers.io())
                .subscribe(new UnpaidBillsSummaryConsumer(this), new UnpaidBillsErrorConsumer(this));
    }

    /**
     * Loads the billing accounts with their notification options.
     */
    public void loadBillingAccounts() {
        billingAccounts.onNext(StreamData.loading());
        apiProvider.apiInterface.getBillingAccountSummaries(true, true)
                .subscribeOn(Schedulers.io())
                .subscribe(new BillingAccountsConsumer2(this), new BillsErrorConsumer(this));
    }

    public void loadNotificationOptions(String billingAccountId) {
        notificationOptions.onNext(StreamData.loading(billingAccountId));
        apiProvider.apiInterface.getNotificationOptions(billingAccountId)
                .subscribeOn(Schedulers.io())
                .subscribe(new EbillNotificationOptionsConsumer(this, billingAccountId), new EbillNotificationErrorConsumer(this, billingAccountId));
    }

    /**
     * Changes how the account's bills reach the user; the accounts the server answers replace
     * those loaded, a failure goes to the account's notification options.
     */
    public void updateNotificationOptions(String billingAccountId, EbillNotificationOptions options) {
        // No LOADING is pushed first, unlike the loads, so subscribers keep the current accounts
        // and options until an answer arrives.
        apiProvider.apiInterface.updateNotificationOptions(billingAccountId, options)
                .subscribeOn(Schedulers.io())
                .subscribe(new BillingAccountsUpdateConsumer(this), new PaymentErrorConsumer2(this, billingAccountId));
    }

    public void loadEbillSummary() {
        ebillSummary.onNext(StreamData.loading());
        // access$7200 calls this too, so this stream goes back to LOADING then.
        apiProvider.apiInterface.getEbillSummary()
                .subscribeOn(Schedulers.io())
                .subscribe(new EbillSummaryConsumer(this), new EbillSummaryErrorConsumer(this));
    }

    /**
     * Switches e-bill on or off for all the accounts; once done, the summary is loaded again and
     * the flag set is the answer.
     */
    public Single<Boolean> setEbill(boolean enabled) {
        // No subscribeOn: the caller subscribes and picks the thread, and map runs only on a
        // successful answer.
        return apiProvider.apiInterface.setEbill(enabled).map(new BooleanResultFunction(this, enabled));
    }

    public void loadPendingPayments() {
        // Unkeyed; also run after a completed or a cancelled payment.
        pendingPayments.onNext(StreamData.loading());
        apiProvider.apiInterface.getPendingPayments()
                .subscribeOn(Schedulers.io())
                .subscribe(new UnpaidBillsListConsumer(this), new PaymentsLoadErrorConsumer(this));
    }

    /**
     * Completes the bill's payment; the unpaid bills and the payments under way are loaded again.
     */
    public void completePayment(String billId) {
        // The success handler takes no value, so the call answers a Completable; a failed
        // completion reloads nothing.
        apiProvider.apiInterface.completePayment(billId)
                .subscribeOn(Schedulers.io())
                .subscribe(this::onPaymentCompleted, new PaymentCompleteErrorConsumer(this));
    }

    public void cancelPayment(String billId) {
        // Only the payments under way are reloaded here; the unpaid bills stay as they were,
        // unlike after a completion.
        apiProvider.apiInterface.cancelPayment(billId)
                .subscribeOn(Schedulers.io())
                .subscribe(this::loadPendingPayments, new PaymentCancelErrorConsumer(this));
    }

    private void onPaymentCompleted() {
        // Null asks for the bills of all the user's accounts, whatever account was shown before,
        // so bills subscribers then get a null key.
        loadBills(null);
        loadPendingPayments();
    }

    /**
     * The static methods from here on write a value or error into the given repository's private
     * subjects; the keyed ones pair the value with the key so subscribers can match it to their
     * request.
     */
    static void access$5300(UnpaidBillRepository repository, String key, BillingAccountInfo info) {
        repository.accountInfo.onNext(StreamData.just(key, info));
    }

    static void access$5400(UnpaidBillRepository repository, String key, Throwable error) {
        repository.accountInfo.onNext(StreamData.error(key, error));
    }

    /**
     * Same body as access$6800: both put the list into bills, so an item can't tell which writer
     * it came from.
     */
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

    static void access$5500(UnpaidBillRepository repository, String key, List list) {
        repository.billsSummary.onNext(StreamData.just(key, list));
    }

    static void access$5800(UnpaidBillRepository repository, String key, Throwable error) {
        repository.billsSummary.onNext(StreamData.error(key, error));
    }

    static void access$7000(UnpaidBillRepository repository, String key, DetailedBill bill) {
        repository.billDetails.onNext(StreamData.just(key, bill));
    }

    static void access$7100(UnpaidBillRepository repository, String key, Throwable error) {
        repository.billDetails.onNext(StreamData.error(key, error));
    }

    static void access$7300(UnpaidBillRepository repository, UnpaidBillsSummary summary) {
        repository.unpaidBillsSummary.onNext(StreamData.just(summary));
    }

    static void access$6300(UnpaidBillRepository repository, Throwable error) {
        repository.unpaidBillsSummary.onNext(StreamData.error(error));
    }

    static void access$7700(UnpaidBillRepository repository, BillingAccounts accounts) {
        repository.billingAccounts.onNext(StreamData.just(accounts));
    }

    static void access$8800(UnpaidBillRepository repository, Throwable error) {
        repository.billingAccounts.onNext(StreamData.error(error));
    }

    static void access$8100(UnpaidBillRepository repository, String key, EbillNotificationOptions options) {
        repository.notificationOptions.onNext(StreamData.just(key, options));
    }

    static void access$8400(UnpaidBillRepository repository, String key, Throwable error) {
        repository.notificationOptions.onNext(StreamData.error(key, error));
    }

    static void access$7900(UnpaidBillRepository repository, BillingAccounts accounts) {
        repository.billingAccounts.onNext(StreamData.just(accounts));
    }

    /**
     * Same body as access$8400: an error keyed with the account, put into notificationOptions.
     */
    static void access$6900(UnpaidBillRepository repository, String key, Throwable error) {
        repository.notificationOptions.onNext(StreamData.error(key, error));
    }

    static void access$8600(UnpaidBillRepository repository, EbillSummary summary) {
        repository.ebillSummary.onNext(StreamData.just(summary));
    }

    static void access$8000(UnpaidBillRepository repository, Throwable error) {
        repository.ebillSummary.onNext(StreamData.error(error));
    }

    /**
     * Reloads the e-bill summary, then returns the flag it was given, not anything taken from a
     * server answer.
     */
    static Boolean access$7200(UnpaidBillRepository repository, boolean enabled) {
        repository.loadEbillSummary();
        return enabled;
    }

    static void access$8900(UnpaidBillRepository repository, List list) {
        repository.pendingPayments.onNext(StreamData.just(list));
    }

    /**
     * One of three methods with this body, with access$7800 and access$7500, each putting an
     * unkeyed error into pendingPayments.
     */
    static void access$9000(UnpaidBillRepository repository, Throwable error) {
        repository.pendingPayments.onNext(StreamData.error(error));
    }

    static void access$7800(UnpaidBillRepository repository, Throwable error) {
        repository.pendingPayments.onNext(StreamData.error(error));
    }

    static void access$7500(UnpaidBillRepository repository, Throwable error) {
        repository.pendingPayments.onNext(StreamData.error(error));
    }
}
