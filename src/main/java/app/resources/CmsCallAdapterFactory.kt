/*
 * Wraps another Retrofit call-adapter factory so that RxJava calls react to HTTP 401 errors.
 * Retrofit asks this factory for an adapter, and the request goes to the delegate. The result is
 * wrapped in CmsCallAdapter, which adapts the call through the delegate. It then attaches an error
 * hook to Observable, Single, Completable, Flowable or Maybe results. On a 401 that hook
 * invalidates the CMS token and logs the user out. Any other adapted type is returned unchanged
 * after a warning.
 */
package app.resources

import com.meldalio.oneapp.cmsinterface.ICmsDataManager
import com.meldalio.oneapp.core.api.exception.RetrofitException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.net.HttpURLConnection

class CmsCallAdapterFactory(
    private val delegateFactory: CallAdapter.Factory,
    val cmsDataManager: dagger.Lazy<ICmsDataManager>,
    val authService: dagger.Lazy<ServiceLocator>) : CallAdapter.Factory() {

    /**
     * Returns null when the delegate cannot handle the return type, which lets Retrofit try its
     * next factory.
     */
    override fun get(type: Type, annotations: Array<out Annotation>, apiContract: Retrofit): CallAdapter<Any, Any>? =
        (delegateFactory.get(type, annotations, apiContract))?.let {
            CmsCallAdapter(it as CallAdapter<Any, Any>)
        }

    inner class CmsCallAdapter<T>(private val delegate: CallAdapter<T, Any>) : CallAdapter<T, Any> {

        override fun responseType(): Type = delegate.responseType()

        /**
         * doOnError only observes the error: it still reaches the subscriber after
         * handleUnauthorized has run.
         */
        override fun adapt(call: Call<T>): Any = delegate.adapt(call).let {
            when (it) {
                is Observable<*> -> {
                    it.doOnError { throwable -> handleUnauthorized(throwable) }
                }
                is Single<*> -> {
                    it.doOnError { throwable -> handleUnauthorized(throwable) }
                }
                is Completable -> {
                    it.doOnError { throwable -> handleUnauthorized(throwable) }
                }
                is Flowable<*> -> {
                    it.doOnError { throwable -> handleUnauthorized(throwable) }
                }
                is Maybe<*> -> {
                    it.doOnError { throwable -> handleUnauthorized(throwable) }
                }
                else -> {
                    // No 401 handling is attached to this value.
                    Logger3.warn("Invalid cms adapted call: %s", it)
                    it
                }
            }
        }

        /**
         * Only a RetrofitException whose details report status 401 has an effect, and any other
         * error is ignored. The CMS token is invalidated first, then logout runs, and both
         * services are resolved lazily at that moment.
         */
        private fun handleUnauthorized(throwable: Any?) {
            if (throwable is RetrofitException) {
                if (throwable.getDetails().statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    cmsDataManager.get().invalidateCmsAccessToken()
                    authService.get().logout()
                }
            }
        }

    }
}
