/*
 * Runs the three transfer requests of the data transfer flow against the service and reports each
 * outcome to the presenter. Every method builds the same chain: the service's Completable is
 * subscribed on the IO scheduler and observed on the Android main thread. Each step passes through
 * the Completable assembly hook when one is set. Subscriptions go into mCompositeDisposable from
 * BaseInteractor. Each success and each failure maps to a fixed presenter callback, and only
 * completion or an error is delivered.
 */
package app.resources

import com.meldalio.oneapp.service.api.request.TransferDataReq
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

class TransferDataPresenter(private val service: AssetManager) : BaseInteractor<TransferDataContract.TransferDataPresenter>(),
    TransferDataContract.TransferDataInput {

    override fun submitTransfer(req: TransferDataReq) {
        // subscribeOn and observeOn, each result passed through the assembly hook when one is set
        val source: Completable = service.submitTransfer(req)
        val subscribeScheduler: Scheduler = Schedulers.io()
        // requireNonNull throws NullPointerException with "scheduler is null" if the scheduler is
        // null, and the same check guards the observe scheduler.
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        // The hook is read at assembly time, so a hook installed later does not affect this chain.
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn: Completable = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) else subscribedOn
        val observeScheduler: Scheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        // The callbacks below therefore run on the main thread, after the IO work finishes.
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedObservedOn: Completable = if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) else observedOn
        mCompositeDisposable.add(
            hookedObservedOn
                .subscribe(Action {
                    // A completed submission ends in onClose, and a failure passes the request and
                    // error to onTransferFailed.
                    mPresenter.onClose()
                }, Consumer<Throwable> { e ->
                    mPresenter.onTransferFailed(req, e)
                })
        )
    }

    override fun submitTransferTo(id: String, req: TransferDataReq) {
        // subscribeOn and observeOn, each result passed through the assembly hook when one is set
        val source: Completable = service.submitTransferTo(id, req)
        val subscribeScheduler: Scheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        // This is the same chain as submitTransfer, with the target id passed to the service.
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn: Completable = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) else subscribedOn
        val observeScheduler: Scheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedObservedOn: Completable = if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) else observedOn
        mCompositeDisposable.add(
            hookedObservedOn
                .subscribe(Action {
                    // Unlike submitTransfer, completion here reports onTransferSubmitted with the
                    // same request.
                    mPresenter.onTransferSubmitted(req)
                }, Consumer<Throwable> { e ->
                    mPresenter.onTransferFailed(req, e)
                })
        )
    }

    override fun loadOffers(id: String) {
        // subscribeOn and observeOn, each result passed through the assembly hook when one is set
        val source: Completable = service.loadOffers(id)
        val subscribeScheduler: Scheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn: Completable = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) else subscribedOn
        val observeScheduler: Scheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedObservedOn: Completable = if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) else observedOn
        mCompositeDisposable.add(
            hookedObservedOn
                .subscribe(Action {
                    // Completion calls onCancelClicked and failure calls onDone. The error itself
                    // is not passed on.
                    mPresenter.onCancelClicked()
                }, Consumer<Throwable> {
                    mPresenter.onDone()
                })
        )
    }
}
