package app.resources;

import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import app.resources.nbo;
import app.resources.nbx;
import app.resources.nca;
import app.resources.ncd;
import app.resources.nco;
import app.resources.ncz;
import app.resources.niw;
import app.resources.nja;
import app.resources.nji;
import app.resources.njg;
import app.resources.nlf;
import app.resources.nlm;

/**
 * Shows one bill's title, subtitle, amount and barcode, and forwards tab selection and close
 * actions.
 */
public final class BarcodePaymentPresenter extends BasePresenter<HostContract.HostView,
        HostContract.HostRouter,
        BankTransferPaymentInteractor> implements HostContract.HostPresenter {

    protected TabViewModel viewModel;
    protected ncd subscription;

    public BarcodePaymentPresenter(HostContract.HostView view,
                                   HostContract.HostRouter router,
                                   TabViewModel viewModel) {

        super(view, router);

        this.viewModel = viewModel;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Transfer and bill come from the view, so the view must hold both before onCreate runs.
        final PaymentWithBankTransfer transfer = mView.getTransfer();
        final BillItem billItem = mView.getBillItem();

        mView.showTitle(billItem.getTitle());
        mView.showSubtitle(billItem.getSubtitle());
        mView.showAmount(billItem.getCalculatedAmount());

        // Render the barcode in the background and show progress while it is generated
        nbx barcode = nbx.ˎ(new BarcodeBitmapSource(transfer));
        nbo ioScheduler = nlm.ˏ();
        ncz.ˋ(ioScheduler, "scheduler is null");
        barcode = new njg<>(barcode, ioScheduler);
        nco assemblyHook = nlf.ͺ;
        // Each new wrapper is replaced by nlf.ˋ's result only while the hook in nlf.ͺ is set.
        barcode = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, barcode) : barcode;
        nbo mainScheduler = nca.ˋ();
        ncz.ˋ(mainScheduler, "scheduler is null");
        barcode = new nji<>(barcode, mainScheduler);
        assemblyHook = nlf.ͺ;
        barcode = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, barcode) : barcode;
        ShowProgressConsumer showProgress = new ShowProgressConsumer(this);
        ncz.ˋ(showProgress, "onSubscribe is null");
        barcode = new niw<>(barcode, showProgress);
        assemblyHook = nlf.ͺ;
        barcode = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, barcode) : barcode;
        HideProgressBiConsumer hideProgress = new HideProgressBiConsumer(this);
        ncz.ˋ(hideProgress, "onEvent is null");
        barcode = new nja<>(barcode, hideProgress);
        assemblyHook = nlf.ͺ;
        barcode = assemblyHook != null ? (nbx) nlf.ˋ(assemblyHook, barcode) : barcode;
        // Errors are only logged, and HideProgressBiConsumer still clears loading. The handle is
        // kept for onDestroy.
        subscription = barcode.ˏ(new ShowBarcodeConsumer(this), ErrorLogConsumer4.instance);

    }

    @Override
    public final void selectFirstTab() {

        // Tab indices are zero-based: 0 is the first tab and 1 the second.
        viewModel.tabSubject.a_(0);
    }

    @Override
    public final void selectSecondTab() {

        viewModel.tabSubject.a_(1);
    }

    @Override
    public final void closeScreen() {

        mRouter.navigateToHost();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Null when onCreate never ran; reset afterwards so a second onDestroy does nothing.
        if (subscription != null) {

            subscription.ˋ();
            subscription = null;
        }
    }
}
