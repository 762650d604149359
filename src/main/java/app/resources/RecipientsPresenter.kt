/*
 * Loads the recipients available for a product and bucket and reports them to the presenter on the
 * main thread. The service supplies a Single and the presenter's transformer is applied to it. The
 * work is then subscribed on the IO scheduler and observed on the Android main thread. The
 * subscription is added to mCompositeDisposable from BaseInteractor. On success
 * onRecipientsReceived is called.
 */
package app.resources

import com.meldalio.oneapp.serviceinterface.data.AvailableRecipients
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

class RecipientsPresenter(
    private val service: AssetManager
) : BaseInteractor<RecipientContract.RecipientPresenter>(), RecipientContract.RecipientInput {
    
    override fun loadAvailableRecipients(productId: String, bucketId: String) {
        val source: Single<AvailableRecipients> = service.loadAvailableRecipients(productId, bucketId)
        // compose with the presenter's transformer, then subscribeOn and observeOn through the assembly hook
        val composed: Single<AvailableRecipients> = Single.wrap(ObjectHelper.requireNonNull(mPresenter.getAvailableRecipients(), "transformer is null").apply(source))
        val subscribeScheduler: Scheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Single<AvailableRecipients> = SingleSubscribeOn(composed, subscribeScheduler)
        // The hook is read after the operator is built. When a hook is set, onAssembly lets it
        // replace the operator; otherwise the operator is used as is.
        val subscribeHook = RxJavaPlugins.getOnSingleAssembly()
        val hookedSubscribedOn: Single<AvailableRecipients> =
            if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) else subscribedOn
        val observeScheduler: Scheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Single<AvailableRecipients> = SingleObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnSingleAssembly()
        val hookedObservedOn: Single<AvailableRecipients> =
            if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) else observedOn
        // A failed load is only logged, so the presenter gets no callback in that case.
        mCompositeDisposable.add(hookedObservedOn
            .subscribe(
                Consumer<AvailableRecipients> { availableRecipients -> mPresenter.onRecipientsReceived(availableRecipients) },
                Consumer<Throwable> { throwable -> Logger3.log(throwable) }
            ))
    }
}
