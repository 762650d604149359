package app.resources;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.ArrayList;
import java.util.List;

import app.resources.nbn;
import app.resources.nbo;
import app.resources.nca;
import app.resources.ncb;
import app.resources.nco;
import app.resources.ncz;
import app.resources.nda;
import app.resources.ngz;
import app.resources.nhn;
import app.resources.nih;
import app.resources.nlf;
import app.resources.nlk;
import app.resources.nlm;

/**
 * Lists one page per matched transfer and bill, and switches to the empty or retry state on tab
 * events.
 */
public class BankTransferListPresenter extends
        BasePresenter<BankTransferContract.BankTransferView, BankTransferContract.BankTransferRouter, BankTransferContract.BankTransferInteractor>
        implements BankTransferContract.BankTransferPresenter {

    protected LanguageService fragmentFactory;
    protected TabViewModel viewModel;
    protected ncb subscriptions = new ncb();

    public BankTransferListPresenter(BankTransferContract.BankTransferView view,
                                     BankTransferContract.BankTransferInteractor interactor,
                                     BankTransferContract.BankTransferRouter router,
                                     LanguageService fragmentFactory,
                                     TabViewModel viewModel) {

        super(view, router, interactor);

        this.fragmentFactory = fragmentFactory;
        this.viewModel = viewModel;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Loading starts once per onCreate, not on every onStart.
        this.mInteractor.init();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Tab events that pass SuccessFilter show the empty state
        nlk emptyStateTabs = viewModel.tabSubject;
        // Both chains below have the same shape: nlm.ˏ(), then nca.ˋ(), then the filter, then both
        // hops again. Keep them in step.
        nbo emptyStateIo = nlm.ˏ();
        ncz.ˋ(emptyStateIo, "scheduler is null");
        nbn emptyState = new nih<>(emptyStateTabs, emptyStateIo);
        nco emptyStateHook = nlf.ˏॱ;
        // The wrapper is replaced by nlf.ˋ's result only when the nlf.ˏॱ hook is set.
        emptyState = emptyStateHook != null ? (nbn) nlf.ˋ(emptyStateHook, emptyState) : emptyState;
        nbo emptyStateMain = nca.ˋ();
        int emptyStateBuffer = nbn.ˊ();
        ncz.ˋ(emptyStateMain, "scheduler is null");
        ncz.ˏ(emptyStateBuffer, "bufferSize");
        emptyState = new nhn<>(emptyState, emptyStateMain, emptyStateBuffer);
        emptyStateHook = nlf.ˏॱ;
        emptyState = emptyStateHook != null ? (nbn) nlf.ˋ(emptyStateHook, emptyState) : emptyState;
        SuccessFilter successFilter = SuccessFilter.INSTANCE;
        ncz.ˋ(successFilter, "predicate is null");
        // Only tab values accepted by SuccessFilter reach ShowEmptyStateConsumer.
        emptyState = new ngz<>(emptyState, successFilter);
        emptyStateHook = nlf.ˏॱ;
        emptyState = emptyStateHook != null ? (nbn) nlf.ˋ(emptyStateHook, emptyState) : emptyState;
        emptyStateIo = nlm.ˏ();
        ncz.ˋ(emptyStateIo, "scheduler is null");
        emptyState = new nih<>(emptyState, emptyStateIo);
        emptyStateHook = nlf.ˏॱ;
        emptyState = emptyStateHook != null ? (nbn) nlf.ˋ(emptyStateHook, emptyState) : emptyState;
        emptyStateMain = nca.ˋ();
        emptyStateBuffer = nbn.ˊ();
        ncz.ˋ(emptyStateMain, "scheduler is null");
        ncz.ˏ(emptyStateBuffer, "bufferSize");
        emptyState = new nhn<>(emptyState, emptyStateMain, emptyStateBuffer);
        emptyStateHook = nlf.ˏॱ;
        emptyState = emptyStateHook != null ? (nbn) nlf.ˋ(emptyStateHook, emptyState) : emptyState;
        // Kept in subscriptions, which onStop acts on; each onStart adds a new pair.
        subscriptions.ˋ(emptyState.ॱ(new ShowEmptyStateConsumer(this),
                nda.ᐝ, nda.ˎ, nda.ˊ()));

        // Tab events that pass FailureFilter show the retry state
        nlk retryTabs = viewModel.tabSubject;
        nbo retryIo = nlm.ˏ();
        ncz.ˋ(retryIo, "scheduler is null");
        nbn retry = new nih<>(retryTabs, retryIo);
        nco retryHook = nlf.ˏॱ;
        retry = retryHook != null ? (nbn) nlf.ˋ(retryHook, retry) : retry;
        nbo retryMain = nca.ˋ();
        int retryBuffer = nbn.ˊ();
        ncz.ˋ(retryMain, "scheduler is null");
        ncz.ˏ(retryBuffer, "bufferSize");
        retry = new nhn<>(retry, retryMain, retryBuffer);
        retryHook = nlf.ˏॱ;
        retry = retryHook != null ? (nbn) nlf.ˋ(retryHook, retry) : retry;
        FailureFilter failureFilter = FailureFilter.INSTANCE;
        ncz.ˋ(failureFilter, "predicate is null");
        // FailureFilter picks which tab values show retry. SuccessFilter's values show the empty
        // state instead.
        retry = new ngz<>(retry, failureFilter);
        retryHook = nlf.ˏॱ;
        retry = retryHook != null ? (nbn) nlf.ˋ(retryHook, retry) : retry;
        retryIo = nlm.ˏ();
        ncz.ˋ(retryIo, "scheduler is null");
        retry = new nih<>(retry, retryIo);
        retryHook = nlf.ˏॱ;
        retry = retryHook != null ? (nbn) nlf.ˋ(retryHook, retry) : retry;
        retryMain = nca.ˋ();
        retryBuffer = nbn.ˊ();
        ncz.ˋ(retryMain, "scheduler is null");
        ncz.ˏ(retryBuffer, "bufferSize");
        retry = new nhn<>(retry, retryMain, retryBuffer);
        retryHook = nlf.ˏॱ;
        retry = retryHook != null ? (nbn) nlf.ˋ(retryHook, retry) : retry;
        subscriptions.ˋ(retry.ॱ(new ShowRetryConsumer(this),
                nda.ᐝ, nda.ˎ, nda.ˊ()));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with onStart, which subscribes again on the next start.
        subscriptions.ˋ();
    }

    @Override
    public final ConsentStream<StreamData<List<PaymentWithBankTransfer>>> transferStream() {

        DetailsViewFactory.reset();

        // The retry action runs InteractorRefreshTask, which calls mInteractor.refresh.
        return DetailsViewFactory.create(mView.getViewContext(),
                new InteractorRefreshTask(mInteractor),
                nlm.ˏ(),
                new Action2("Action.CloseHost"));
    }

    @Override
    public final void hideLoading() {
        mView.setLoading(false);

    }

    @Override
    public final void showLoading() {
        mView.setLoading(true);
    }

    @Override
    public final void showTransfers(List<PaymentWithBankTransfer> transfers) {
        // Loading is cleared first, even when no transfer matches a bill.
        mView.setLoading(false);

        final BillItem[] billItems = mView.getBills();

        final List<Fragment> fragments = new ArrayList<>();

        List<Pair<PaymentWithBankTransfer, BillItem>> list = new ArrayList<>();

        // Pairs follow transfer order. A transfer pairs with every bill sharing its id, and
        // unmatched transfers are dropped. A null bill id throws here.
        for (PaymentWithBankTransfer transfer : transfers) {
            for (BillItem billItem : billItems) {
                if (billItem.getId().equals(transfer.getBillId())) {
                    list.add(new Pair<>(transfer, billItem));
                }
            }
        }

        // previous is off only at index 0 and next only at the last. With 3 pairs: (false,true),
        // (true,true), (true,false). One pair gives (false,false).
        for (int index = 0; index < list.size(); index++) {

            fragments.add(mRouter.createFragment(list.get(index).getFirst(), list.get(index).getSecond(),
                    index != 0, index != (list.size() - 1)));
        }

        // Called even with an empty list when nothing matched.
        mView.showFragments(fragments);
    }

    @Override
    public final void onCloseRequested() {
        mRouter.openHost();
    }
}
