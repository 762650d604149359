package app.resources

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Error handling composed into a request stream: a failure the predicate does not blacklist
 * opens the error screen, and the request runs again when the user retries there. Blacklisted
 * failures, and failures the user leaves the error screen on, reach the caller.
 */
open class ErrorCommandBase<T>(
    protected val dispatcher: ErrorDispatcher,
    protected val predicate: ErrorPredicate
) : ConsentStream<T> {

    private fun retrySignal(error: Throwable): Observable<Any> {
        if (predicate.isBlacklisted(error)) {
            return Observable.error(error)
        }
        return Observable.defer { dispatcher.dispatch(error) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .take(1)
            .switchIfEmpty(Observable.error(error))
    }

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.retryWhen { errors -> errors.concatMap { retrySignal(it) } }

    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.retryWhen { errors ->
            errors.concatMap { retrySignal(it).toFlowable(BackpressureStrategy.LATEST) }
        }

    override fun apply(upstream: Maybe<T>): MaybeSource<T> =
        upstream.retryWhen { errors ->
            errors.concatMap { retrySignal(it).toFlowable(BackpressureStrategy.LATEST) }
        }

    override fun apply(upstream: Completable): CompletableSource =
        upstream.retryWhen { errors ->
            errors.concatMap { retrySignal(it).toFlowable(BackpressureStrategy.LATEST) }
        }
}
