/*
 * Presents one transfer's barcode page. onCreate shows the bill's title, subtitle and calculated
 * amount. It then renders the barcode on an io thread and shows it on the main thread, switching
 * loading on at subscribe and off on success or error. selectFirstTab and selectSecondTab push 0
 * or 1 into the TabViewModel subject that BankTransferListPresenter filters. closeScreen routes to
 * the host, and onDestroy disposes the barcode subscription.
 */
package app.resources;

import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnEvent;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class BarcodePaymentPresenter extends BasePresenter<HostContract.HostView,
        HostContract.HostRouter,
        BankTransferPaymentInteractor> implements HostContract.HostPresenter {

    protected TabViewModel viewModel;
    protected Disposable subscription;

    public BarcodePaymentPresenter(HostContract.HostView view,
                                   HostContract.HostRouter router,
                                   TabViewModel viewModel) {

        super(view, router);

        this.viewModel = viewModel;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        final PaymentWithBankTransfer transfer = mView.getTransfer();
        final BillItem billItem = mView.getBillItem();

        // billItem is dereferenced without a check, so the view must supply one before onCreate.
        mView.showTitle(billItem.getTitle());
        mView.showSubtitle(billItem.getSubtitle());
        mView.showAmount(billItem.getCalculatedAmount());

        // Render the barcode in the background and show progress while it is generated
        Single barcode = Single.create(new BarcodeBitmapSource(transfer));
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        // The bitmap encoding in BarcodeBitmapSource runs on the io thread chosen by this
        // subscribeOn.
        barcode = new SingleSubscribeOn<>(barcode, ioScheduler);
        Function assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        // Each new wrapper is replaced by RxJavaPlugins.onAssembly's result only while the hook in RxJavaPlugins.getOnSingleAssembly() is set.
        barcode = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) barcode) : barcode;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        // The result or error comes back on the main thread, where the view calls are made.
        barcode = new SingleObserveOn<>(barcode, mainScheduler);
        assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        barcode = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) barcode) : barcode;
        ShowProgressConsumer showProgress = new ShowProgressConsumer(this);
        ObjectHelper.requireNonNull(showProgress, "onSubscribe is null");
        // The progress callback fires when the chain is subscribed at the end of onCreate, before
        // rendering finishes.
        barcode = new SingleDoOnSubscribe<>(barcode, showProgress);
        assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        barcode = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) barcode) : barcode;
        HideProgressBiConsumer hideProgress = new HideProgressBiConsumer(this);
        ObjectHelper.requireNonNull(hideProgress, "onEvent is null");
        // doOnEvent runs after observeOn on both success and error, so loading is hidden on the
        // main thread whatever the outcome.
        barcode = new SingleDoOnEvent<>(barcode, hideProgress);
        assemblyHook = RxJavaPlugins.getOnSingleAssembly();
        barcode = assemblyHook != null ? RxJavaPlugins.onAssembly((Single) barcode) : barcode;
        // Errors, such as a WriterException or an empty account list, go to ErrorLogConsumer4. The
        // Disposable is kept so that onDestroy can dispose it.
        subscription = barcode.subscribe(new ShowBarcodeConsumer(this), ErrorLogConsumer4.instance);

    }

    @Override
    public final void selectFirstTab() {

        // The subject delivers this value to every tab chain subscribed at that moment and keeps
        // it as the latest value for later subscribers.
        viewModel.tabSubject.onNext(0);
    }

    @Override
    public final void selectSecondTab() {

        viewModel.tabSubject.onNext(1);
    }

    @Override
    public final void closeScreen() {

        mRouter.navigateToHost();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The check covers an onDestroy that runs when no subscription was made; setting the field
        // to null makes a repeated call do nothing.
        if (subscription != null) {

            subscription.dispose();
            subscription = null;
        }
    }
}
