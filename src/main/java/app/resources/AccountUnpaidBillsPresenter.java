package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import app.resources.nbn;
import app.resources.nbo;
import app.resources.nbx;
import app.resources.nby;
import app.resources.nca;
import app.resources.ncb;
import app.resources.ncd;
import app.resources.nco;
import app.resources.ncz;
import app.resources.nda;
import app.resources.nhn;
import app.resources.nih;
import app.resources.njg;
import app.resources.nji;
import app.resources.nlf;
import app.resources.nlm;

/**
 * Shows unpaid bills for whichever account id the session emits. Each new id replaces the previous
 * bill subscription, so only one account's bills are loaded at a time.
 */
public final class AccountUnpaidBillsPresenter extends RxPresenterBase<UnpaidBillsContract.BillsView> implements UnpaidBillsContract.BillsPresenter {
    protected BillingAccountRepository accountRepository;
    protected final SessionManager sessionManager;
    protected UnpaidBillRepository unpaidBillRepository;
    protected BillMapper billMapper;
    protected ncd loadSubscription;
    
    public AccountUnpaidBillsPresenter(final UnpaidBillRepository unpaidBillRepository, final BillingAccountRepository accountRepository, final SessionManager sessionManager, final BillMapper billMapper) {
        this.unpaidBillRepository = unpaidBillRepository;
        this.accountRepository = accountRepository;
        this.sessionManager = sessionManager;
        this.billMapper = billMapper;
    }
    
    @Override
    public final void init() {
        // Every account id the session emits calls loadBills. A change of account reloads the list
        // without running init again.
        this.mCompositeDisposable.ˋ(this.sessionManager.accountId().ॱ(new AccountIdConsumer(this), nda.ᐝ, nda.ˎ, nda.ˊ()));
    }
    
    /**
     * Loads bills for one account id. The previous bill subscription is disposed first, so results
     * for an earlier account cannot reach the view after a switch.
     */
    protected final void loadBills(final String s) {
        if (this.loadSubscription != null) {
            this.loadSubscription.ˋ();
        }
        nbn bills = this.accountRepository.loadBills(s);
        nbo subscribeScheduler = nlm.ˏ();
        ncz.ˋ(subscribeScheduler, "scheduler is null");
        // Loading runs on the scheduler from nlm.ˏ() and results are delivered on the one from
        // nca.ˋ(). Keep the view calls on the delivery side.
        nbn subscribedOn = new nih<>(bills, subscribeScheduler);
        // each operator goes through the assembly hook when one is installed
        nco subscribeHook = nlf.ˏॱ;
        nbn hookedSubscribedOn = subscribeHook != null ? (nbn) nlf.ˋ(subscribeHook, subscribedOn) : subscribedOn;
        nbo observeScheduler = nca.ˋ();
        int bufferSize = nbn.ˊ();
        ncz.ˋ(observeScheduler, "scheduler is null");
        ncz.ˏ(bufferSize, "bufferSize");
        nbn observedOn = new nhn<>(hookedSubscribedOn, observeScheduler, bufferSize);
        nco observeHook = nlf.ˏॱ;
        this.loadSubscription = (observeHook != null ? (nbn) nlf.ˋ(observeHook, observedOn) : observedOn).ॱ(new AccountStreamConsumer(this), nda.ᐝ, nda.ˎ, nda.ˊ());
        // It is also kept in the composite, so disposing the presenter ends it even if loadBills
        // never runs again.
        this.mCompositeDisposable.ˋ(this.loadSubscription);
    }
    
    @Override
    public final void refresh(final boolean b) {
        super.refresh(b);
        this.mCompositeDisposable.ˋ(this.sessionManager.accountId().ॱ(new AccountRefreshConsumer(this, b), nda.ᐝ, nda.ˎ, nda.ˊ()));
    }
    
    @Override
    public final void showUnpaidBills(final List<UnpaidBill> list) {
        // Maps the bills and passes them through the view's total-amount transformer. The consumer
        // gets the resulting Money together with the original, unmapped list.
        ncb compositeDisposable = this.mCompositeDisposable;
        nbx mapped = this.billMapper.mapUnpaidBills(list);
        nbo subscribeScheduler = nlm.ˋ();
        ncz.ˋ(subscribeScheduler, "scheduler is null");
        nbx subscribedOn = new njg<>(mapped, subscribeScheduler);
        // each operator goes through the assembly hook when one is installed
        nco subscribeHook = nlf.ͺ;
        nbx hookedSubscribedOn = subscribeHook != null ? (nbx) nlf.ˋ(subscribeHook, subscribedOn) : subscribedOn;
        nbo observeScheduler = nca.ˋ();
        ncz.ˋ(observeScheduler, "scheduler is null");
        nbx observedOn = new nji<>(hookedSubscribedOn, observeScheduler);
        nco observeHook = nlf.ͺ;
        nbx hookedObservedOn = observeHook != null ? (nbx) nlf.ˋ(observeHook, observedOn) : observedOn;
        nbx transformed = nbx.ˎ(((nby) ncz.ˋ(this.mPresenter.totalAmountStream(), "transformer is null")).ˋ(hookedObservedOn));
        AccountBillsConsumer consumer = new AccountBillsConsumer(this, list);
        UnpaidBillsContract.BillsView view = this.mPresenter;
        compositeDisposable.ˋ(transformed.ˏ(consumer, new ViewErrorConsumer(view)));
    }
    
    /**
     * Routes one bill-stream status to the view. Any status other than LOADING, SUCCESS or ERROR
     * changes nothing.
     */
    static void onBillsStream(final AccountUnpaidBillsPresenter presenter, final StreamData data) {
        switch (data.getStatus()) {
            case LOADING:
                presenter.mPresenter.showLoading();
                return;
            case SUCCESS:
                // The unchecked cast means a payload that is not a bill list fails only where its
                // items are used.
                presenter.mPresenter.showUnpaidBills((List<UnpaidBill>) data.getData());
                return;
            case ERROR:
                presenter.mPresenter.showGenericError();
                break;
            default:
                break;
        }
    }
    
    @Override
    public final void showBillingAccounts(final List<BillingAccountInfo.BillingAccountData> list) {
    }
}
