package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;

import app.resources.nbn;
import app.resources.nbo;
import app.resources.nbs;
import app.resources.nca;
import app.resources.nco;
import app.resources.ncz;
import app.resources.nda;
import app.resources.nhn;
import app.resources.nih;
import app.resources.nlf;
import app.resources.nlm;

/**
 * Loads transfers for billIds and passes them through the presenter's transferStream to
 * StreamDataConsumer.
 */
public final class BankTransferPaymentInteractor extends
        BaseInteractor<BankTransferContract.BankTransferPresenter> implements BankTransferContract.BankTransferInteractor {

    protected String[] billIds;
    protected PaymentRouter2 repository;
    protected PaymentPresenter loader;

    public BankTransferPaymentInteractor(PaymentRouter2 repository,
                                         PaymentPresenter loader,
                                         String[] billIds) {

        this.repository = repository;
        this.loader = loader;
        this.billIds = billIds;
    }

    @Override
    public final void init() {
        super.init();

        // Load the transfers in the background and deliver them on the main thread
        nbn transfers = this.repository.getTransfers(billIds);
        nbo ioScheduler = nlm.ˏ();
        ncz.ˋ(ioScheduler, "scheduler is null");
        transfers = new nih<>(transfers, ioScheduler);
        nco assemblyHook = nlf.ˏॱ;
        // The wrapper is replaced by nlf.ˋ's result only when the hook in nlf.ˏॱ is set.
        transfers = assemblyHook != null ? (nbn) nlf.ˋ(assemblyHook, transfers) : transfers;
        nbo mainScheduler = nca.ˋ();
        int bufferSize = nbn.ˊ();
        ncz.ˋ(mainScheduler, "scheduler is null");
        // The buffer size comes from nbn.ˊ() and is checked before the wrapper is built.
        ncz.ˏ(bufferSize, "bufferSize");
        transfers = new nhn<>(transfers, mainScheduler, bufferSize);
        assemblyHook = nlf.ˏॱ;
        transfers = assemblyHook != null ? (nbn) nlf.ˋ(assemblyHook, transfers) : transfers;

        // The presenter's transferStream wraps the whole chain. The resulting handle is held in
        // mCompositeDisposable.
        this.mCompositeDisposable.ˋ(nbn.ˊ(((nbs<StreamData<List<PaymentWithBankTransfer>>, StreamData<List<PaymentWithBankTransfer>>>) ncz.ˋ(
                mPresenter.transferStream(), "composer is null")).apply(transfers))
                .ॱ(new StreamDataConsumer(this), nda.ᐝ, nda.ˎ, nda.ˊ()));

    }

    @Override
    public final void refresh() {
        super.refresh();

        // Reloads through loader with the same billIds given at construction.
        this.loader.load(this.billIds);
    }
}
