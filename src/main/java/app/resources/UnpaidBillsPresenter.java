package app.resources;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

import java.util.List;

import app.resources.nbn;
import app.resources.nbo;
import app.resources.nbx;
import app.resources.nby;
import app.resources.nca;
import app.resources.ncb;
import app.resources.nco;
import app.resources.ncz;
import app.resources.nda;
import app.resources.ngz;
import app.resources.nhn;
import app.resources.nih;
import app.resources.njg;
import app.resources.nji;
import app.resources.nlf;
import app.resources.nlm;

/**
 * Works in two modes chosen by the view. With account selection on, it follows account info for
 * the selected account. Otherwise it loads bills with a null account id.
 */
public final class UnpaidBillsPresenter extends RxPresenterBase<UnpaidBillsContract.BillsView> implements UnpaidBillsContract.BillsPresenter {
    protected BillingAccountRepository billingRepository;
    protected BillMapper billMapper;
    protected UnpaidBillRepository unpaidBillRepository;
    protected AccountSelection accountSelection;
    
    public UnpaidBillsPresenter(final BillingAccountRepository billingRepository, final BillMapper billMapper, final UnpaidBillRepository unpaidBillRepository, final AccountSelection accountSelection) {
        this.billingRepository = billingRepository;
        this.billMapper = billMapper;
        this.unpaidBillRepository = unpaidBillRepository;
        this.accountSelection = accountSelection;
    }
    
    @Override
    public final void init() {
        super.init();
        if (this.mPresenter.isAccountSelectionEnabled()) {
            ncb compositeDisposable = this.mCompositeDisposable;
            BillingAccountRepository repository = this.billingRepository;
            // The selected account is read once here. A later change of selection does not reach
            // this stream until init runs again.
            String accountId = (String) this.accountSelection.selectedAccount().ˏ();
            // Combines the repository's shared account info stream with one built by
            // AccountInfoLoader for this id.
            nbn source = nbn.ˋ(repository.accountInfoStream, nbn.ˋ(new AccountInfoLoader(repository, accountId)));
            // Only items that AccountIdFilter accepts for the selected id go on to the view.
            AccountIdFilter filter = new AccountIdFilter(accountId);
            ncz.ˋ(filter, "predicate is null");
            nbn filtered = new ngz<>(source, filter);
            // each operator goes through the assembly hook when one is installed
            nco filterHook = nlf.ˏॱ;
            nbn hookedFiltered = filterHook != null ? (nbn) nlf.ˋ(filterHook, filtered) : filtered;
            nbo subscribeScheduler = nlm.ˏ();
            ncz.ˋ(subscribeScheduler, "scheduler is null");
            nbn subscribedOn = new nih<>(hookedFiltered, subscribeScheduler);
            nco subscribeHook = nlf.ˏॱ;
            nbn hookedSubscribedOn = subscribeHook != null ? (nbn) nlf.ˋ(subscribeHook, subscribedOn) : subscribedOn;
            nbo observeScheduler = nca.ˋ();
            int bufferSize = nbn.ˊ();
            ncz.ˋ(observeScheduler, "scheduler is null");
            ncz.ˏ(bufferSize, "bufferSize");
            nbn observedOn = new nhn<>(hookedSubscribedOn, observeScheduler, bufferSize);
            nco observeHook = nlf.ˏॱ;
            // Kept in the composite so it is disposed together with the presenter.
            compositeDisposable.ˋ((observeHook != null ? (nbn) nlf.ˋ(observeHook, observedOn) : observedOn)
                    .ॱ(new BillingStreamConsumer(this), nda.ᐝ, nda.ˎ, nda.ˊ()));
            // Returning here stops the no-selection pipeline below from subscribing as well.
            return;
        }
        ncb compositeDisposable = this.mCompositeDisposable;
        // In this mode no account id is given, so null is passed on purpose.
        nbn bills = this.billingRepository.loadBills(null);
        nbo subscribeScheduler = nlm.ˏ();
        ncz.ˋ(subscribeScheduler, "scheduler is null");
        nbn subscribedOn = new nih<>(bills, subscribeScheduler);
        nco subscribeHook = nlf.ˏॱ;
        nbn hookedSubscribedOn = subscribeHook != null ? (nbn) nlf.ˋ(subscribeHook, subscribedOn) : subscribedOn;
        nbo observeScheduler = nca.ˋ();
        int bufferSize = nbn.ˊ();
        ncz.ˋ(observeScheduler, "scheduler is null");
        ncz.ˏ(bufferSize, "bufferSize");
        nbn observedOn = new nhn<>(hookedSubscribedOn, observeScheduler, bufferSize);
        nco observeHook = nlf.ˏॱ;
        compositeDisposable.ˋ((observeHook != null ? (nbn) nlf.ˋ(observeHook, observedOn) : observedOn)
                .ॱ(new UnpaidBillStreamConsumer(this), nda.ᐝ, nda.ˎ, nda.ˊ()));
    }
    
    @Override
    public final void refresh(final boolean b) {
        super.refresh(b);
        // With account selection on, the flag only reaches super.refresh and the selected account
        // is loaded again. Without it, the repository refresh gets a null id and the flag.
        if (this.mPresenter.isAccountSelectionEnabled()) {
            this.unpaidBillRepository.load((String)this.accountSelection.selectedAccount().ˏ());
            return;
        }
        this.unpaidBillRepository.refresh(null, b);
    }
    
    /**
     * Maps the bills and computes their total. The Money is shown as the selected-bills total
     * along with the original list.
     */
    @Override
    public final void showUnpaidBills(final List<UnpaidBill> list) {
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
        // totalAmountStream must not be null, or the check fails with "transformer is null". It
        // turns the mapped items into the Money that the consumer receives.
        nbx transformed = nbx.ˎ(((nby) ncz.ˋ(this.mPresenter.totalAmountStream(), "transformer is null")).ˋ(hookedObservedOn));
        UnpaidBillsLoadedConsumer consumer = new UnpaidBillsLoadedConsumer(this, list);
        UnpaidBillsContract.BillsView view = this.mPresenter;
        compositeDisposable.ˋ(transformed.ˏ(consumer, new PresenterErrorConsumer(view)));
    }
    
    /**
     * Same pipeline as showUnpaidBills, but it maps billing accounts and shows the result as the
     * all-bills total.
     */
    @Override
    public final void showBillingAccounts(final List<BillingAccountInfo.BillingAccountData> list) {
        ncb compositeDisposable = this.mCompositeDisposable;
        nbx mapped = this.billMapper.mapBillingAccounts(list);
        nbo subscribeScheduler = nlm.ˋ();
        ncz.ˋ(subscribeScheduler, "scheduler is null");
        nbx subscribedOn = new njg<>(mapped, subscribeScheduler);
        nco subscribeHook = nlf.ͺ;
        nbx hookedSubscribedOn = subscribeHook != null ? (nbx) nlf.ˋ(subscribeHook, subscribedOn) : subscribedOn;
        nbo observeScheduler = nca.ˋ();
        ncz.ˋ(observeScheduler, "scheduler is null");
        nbx observedOn = new nji<>(hookedSubscribedOn, observeScheduler);
        nco observeHook = nlf.ͺ;
        nbx hookedObservedOn = observeHook != null ? (nbx) nlf.ˋ(observeHook, observedOn) : observedOn;
        nbx transformed = nbx.ˎ(((nby) ncz.ˋ(this.mPresenter.totalAmountStream(), "transformer is null")).ˋ(hookedObservedOn));
        UnpaidBillsSelectionConsumer consumer = new UnpaidBillsSelectionConsumer(this, list);
        UnpaidBillsContract.BillsView view = this.mPresenter;
        compositeDisposable.ˋ(transformed.ˏ(consumer, new PresenterErrorConsumer(view)));
    }
}
