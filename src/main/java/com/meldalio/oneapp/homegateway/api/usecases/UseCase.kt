/*
 * Runs a home gateway transaction that the server may ask to retry, and reports each stage to
 * analytics and to the home gateway stream. A subclass sets the request context and calls
 * initRetryPolicy with the first 202 answer. That call fixes the retry interval and count from the
 * response headers, capped by the CMS maximum. Failures go through handleError, which either
 * records a retry through retryAfter or ends in the subclass's onError, with a lock status lookup
 * first for HTTP 403. Stream updates go through onStreamData, which re-emits them for the home and
 * tracks the matching analytics event. The retry attempt, transaction header and snackbar mode are
 * shared mutable state that every analytics event reads.
 */
package com.meldalio.oneapp.homegateway.api.usecases

import app.resources.AnalyticsConfig
import app.resources.AnalyticsEvent
import app.resources.AnalyticsTracker2
import io.reactivex.schedulers.Schedulers
import app.resources.CapabilityMapper
import app.resources.CipherHelper
import app.resources.HashUtil
import app.resources.HgwApiClient
import app.resources.HomeGatewayStreamImpl
import javax.inject.Inject
import app.resources.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Named
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.internal.functions.Functions
import retrofit2.Response
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta
import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.data.response.HomeLockStatus
import com.meldalio.oneapp.homegatewayinterface.error.HomeLockedException
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import com.meldalio.oneapp.homegatewayinterface.error.TransactionExhaustedException
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.math.ceil

abstract class UseCase(private val homeId: String) {

    /**
     * Retry instructions the server returns with an accepted transaction: its id, the wait between
     * polls and how many polls it allows. Equality and hash cover all three fields.
     */
    class TransactionHeader(val transactionId: String, val interval: Int, val retryCount: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TransactionHeader) return false

            if (transactionId != other.transactionId) return false
            if (interval != other.interval) return false
            if (retryCount != other.retryCount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = transactionId.hashCode()
            result = 31 * result + interval.hashCode()
            result = 31 * result + retryCount.hashCode()
            return result
        }

        override fun toString(): String {
            return "Header(trxId=$transactionId, interval=$interval, retryCount=$retryCount)"
        }
    }

    /**
     * Resolved lazily, so the API client is created on the first get() call rather than at
     * injection.
     */
    @Inject
    lateinit var mHgwApiClient: dagger.Lazy<HgwApiClient>

    @Inject
    lateinit var mHgwDataManager: IHgwDataManager

    @Inject
    lateinit var serviceCmsSettingsProvider: IServiceCmsSettingsProvider

    /**
     * Must be set through setRequestContext before any analytics event is built, since
     * addTransactionFields reads its transaction name and a lateinit read before assignment
     * throws.
     */
    protected lateinit var context: RequestContext

    /**
     * Stays null until initRetryPolicy parses the first accepted answer; once it is set, later
     * calls to initRetryPolicy leave the policy unchanged.
     */
    var transactionHeader: TransactionHeader? = null

    /**
     * Which retry the transaction is on, with 0 for the first attempt. retryAfter sets it, and it
     * returns to 0 when a transaction ends as exhausted or as a reported error.
     */
    private var retryAttempt: Int = 0

    @Inject
    lateinit var hgwDataManager: CapabilityMapper

    @Inject
    lateinit var mHomeGatewayV2Stream: HomeGatewayStreamImpl

    @Inject
    lateinit var mAnalyticsUtil: AnalyticsTracker2

    @Inject
    @field:Named("CoreCipherTool") lateinit var mCoreCipherTool: AnalyticsConfig

    /**
     * Wait between retries after the CMS cap is applied, which can be longer than the server's
     * interval.
     */
    private var retryInterval: Int = 0

    /**
     * Retries allowed after the CMS cap; retryAfter derives the attempt number from it.
     */
    var totalRetryCount: Int = 0

    /**
     * When true, events are tagged snackbar instead of auto, and a first-attempt PENDING or
     * SUCCESS reports retried events instead of started ones.
     */
    var snackbarMode = false
    var initialRetryState = -1

    /**
     * Converts the caller's retry count into retryAttempt. -1 restarts at 1, 0 maps to the last
     * attempt, and any other count is read as retries remaining: with totalRetryCount 5, a count
     * of 5 gives attempt 1 and a count of 2 gives attempt 4. Any count other than 0, including -1,
     * records a retried-request event.
     */
    open fun retryAfter(retryCount: Int) {
        //if -1, this is resetCall
        retryAttempt = when (retryCount) {
            -1 -> 1
            0 -> totalRetryCount
            else -> totalRetryCount - retryCount + 1
        }

        if (retryCount != 0) {
            //Analytics
            reportRetriedRequest()
        }
    }

    /**
     * Connect, socket, timeout and unknown-host failures of a named transaction become a retry
     * when shouldRetry allows it. An HTTP 403 first looks up the home's lock status, and every
     * other failure goes straight to onError.
     */
    fun handleError(throwable: Throwable, retryCount: Int, transactionName: String?) {
        // handle error here
        if (!transactionName.isNullOrEmpty() &&
            (throwable is ConnectException || throwable is SocketException || throwable is SocketTimeoutException || throwable is UnknownHostException) && shouldRetry()
        ) {
            retryAfter(retryCount)
        } else {
            // Handle aditional error codes like 403
            if (throwable is RetrofitException && throwable.response.statusCode == 403) {
                // For a 403, the lock status is fetched on a background scheduler and delivered on
                // the main thread. Each step passes through the RxJavaPlugins assembly hook when one is
                // set.
                val lockStatusRequest: Observable<HomeLockStatus> = mHgwApiClient.get().apiInterface!!.getHomeLockStatus(homeId)
                // subscribe on the background scheduler, passing through the assembly hook
                val backgroundScheduler = Schedulers.io()
                // Same null check that subscribeOn performs, so a missing scheduler fails here
                // with this message.
                ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null")
                val subscribedOn: Observable<HomeLockStatus> = ObservableSubscribeOn(lockStatusRequest, backgroundScheduler)
                val subscribeOnHook = RxJavaPlugins.getOnObservableAssembly()
                val assembledSubscribedOn: Observable<HomeLockStatus> =
                    if (subscribeOnHook != null) RxJavaPlugins.onAssembly(subscribedOn) as Observable<HomeLockStatus> else subscribedOn
                // observe on the main thread scheduler, passing through the assembly hook
                val mainScheduler = AndroidSchedulers.mainThread()
                val bufferSize = Observable.bufferSize()
                ObjectHelper.requireNonNull(mainScheduler, "scheduler is null")
                // Observable.bufferSize() is the library-wide default, and ObservableObserveOn
                // requires it to be positive.
                ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                // With delayError false, an error from the lookup can cut ahead of items still
                // queued for the main thread.
                val observedOn: Observable<HomeLockStatus> = ObservableObserveOn(assembledSubscribedOn, mainScheduler, false, bufferSize)
                val observeOnHook = RxJavaPlugins.getOnObservableAssembly()
                (if (observeOnHook != null) RxJavaPlugins.onAssembly(observedOn) as Observable<HomeLockStatus> else observedOn)
                    .subscribe({ status ->
                        onError(HomeLockedException())
                        // Runs after onError, so the subclass sees HomeLockedException before the
                        // data manager receives the fetched status.
                        mHgwDataManager.invokePendingTransactions(homeId, status)
                        Logger.d("#### Home lock status in 403 for home $homeId is ${status.lock}")
                    }, { error ->
                        Logger.log(error)
                        // The lookup's own error is only logged; the subclass receives the
                        // original 403.
                        onError(throwable)
                    }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            } else {
                onError(throwable)
            }
        }
    }

    abstract fun onError(throwable: Throwable)

    abstract fun onSuccess()

    private fun reportStartedResponse() {
        val event = AnalyticsEvent.create()
        addProdIdFields(event)
        addHomeIdFields(event)
        addTransactionFields(event, transactionHeader)
        mAnalyticsUtil.track("HGW", "Transaction started response", event)
    }

    private fun reportRetriedRequest() {
        val event = AnalyticsEvent.create()
        addProdIdFields(event)
        addHomeIdFields(event)
        addTransactionFields(event, transactionHeader)
        // count is the attempt number that retryAfter has just computed.
        event.properties.put("count", retryAttempt.toString())
        mAnalyticsUtil.track("HGW", "Transaction retried request", event)
    }

    private fun reportRetriedResponse() {
        val event = AnalyticsEvent.create()
        addProdIdFields(event)
        addHomeIdFields(event)
        addTransactionFields(event, transactionHeader)
        event.properties.put("count", retryAttempt.toString())
        mAnalyticsUtil.track("HGW", "Transaction retried response", event)
    }

    /**
     * The transaction name and mode are always added. The id, total retry count and throttled
     * interval are added only once a transaction header exists, so events before the first
     * accepted answer carry none of them.
     */
    private fun addTransactionFields(result: AnalyticsEvent, transactionHeader: TransactionHeader?) {
        result.properties.put("TransactionName", context.transaction.value)
        result.properties.put("mode", if (snackbarMode) "snackbar" else "auto")
        if (transactionHeader != null) {
            result.properties.put("TransactionID", transactionHeader.transactionId)
            result.properties.put("TotalRetryCount", totalRetryCount.toString())
            result.properties.put("RetryInterval", retryInterval.toString())
        }
    }

    /**
     * The home id is sent in two forms, enciphered with the injected cipher config and hashed.
     */
    private fun addHomeIdFields(result: AnalyticsEvent) {
        val ciphHomeId = CipherHelper.encrypt(mCoreCipherTool, homeId, true)
        result.properties.put("hgw_homeid", ciphHomeId)
        val hashedHomeId = HashUtil.hash(homeId)
        result.properties.put("hgw_homeid_hashed", hashedHomeId)
    }

    private fun addProdIdFields(result: AnalyticsEvent) {
        // Homes with no product id known to the data manager get no sid fields.
        val sid = mHgwDataManager.getProdIdFromHomeId(homeId)
        if (sid != null) {
            val ciphSid = CipherHelper.encrypt(mCoreCipherTool, sid, true)
            result.properties.put("sid", ciphSid)
            val hashedSid = HashUtil.hash(sid)
            result.properties.put("sid_hash", hashedSid)
        }
    }

    /**
     * Subclasses can override this to stop network retries; by default every qualifying failure
     * retries.
     */
    open fun shouldRetry(): Boolean {
        return true
    }

    /**
     * A missing transaction id header throws. Absent interval or count headers default to 0, while
     * a non-numeric value throws NumberFormatException from toInt.
     */
    private fun parseTransactionHeader(response: Response<String>): TransactionHeader {
        return TransactionHeader(
            response.raw().headers().get("X-TRANSACTION-ID")!!,
            response.raw().headers().get("X-RETRY-INTERVAL")?.toInt() ?: 0,
            response.raw().headers().get("X-RETRY-COUNT")?.toInt() ?: 0
        )
    }

    /**
     * Sets the retry policy once per use case, from the first accepted response. If the CMS
     * maximum is non-zero and below the server count, the count becomes that maximum and the
     * interval grows so the total wait is kept: interval 2 and count 10 with a maximum of 4 give
     * ceil(20 / 4) = 5 and 4 retries. A zero maximum, or one at or above the server count, keeps
     * the header values.
     */
    fun initRetryPolicy(response: Response<String>) {
        if (transactionHeader == null) {
            transactionHeader = parseTransactionHeader(response)

            // retry policy affected by CMS
            val maxRetry: Int = serviceCmsSettingsProvider.getServiceSettings().getManageServiceHomeGatewaySettings().getMaxRetry()
            if (maxRetry != 0 && maxRetry < transactionHeader!!.retryCount) {
                // Throttle by dividing interval & retryCount by maxRetry
                retryInterval = ceil((transactionHeader!!.interval * transactionHeader!!.retryCount) / maxRetry.toDouble()).toInt()
                totalRetryCount = maxRetry
                Logger.d("#### Original interval is ${transactionHeader!!.interval} and throttled interval is $retryInterval")
                Logger.d("#### Original retry is ${transactionHeader!!.retryCount} and throttled interval is $totalRetryCount")
            } else {
                retryInterval = transactionHeader!!.interval
                totalRetryCount = transactionHeader!!.retryCount
                Logger.d("#### using original intrval and retry as maxRetry from cms is $maxRetry")
            }
        }
    }

    /**
     * Gives subclasses the throttled interval, not the raw header value.
     */
    protected fun getRetryInterval() = retryInterval

    /**
     * The request context of the transaction the use case runs, which its analytics and stream
     * events carry.
     */
    fun setRequestContext(requestContext: RequestContext) {
        context = requestContext
    }

    /**
     * Throws if read before setRequestContext, because it reads the lateinit field directly.
     */
    val requestContext: RequestContext
        get() = context

    /**
     * The number of retries the current transaction may make, once its first accepted answer set
     * the retry policy.
     */
    val maxRetryCount: Int
        get() = totalRetryCount

    /**
     * The transaction the server started, whose id later requests send; null before its first
     * accepted answer.
     */
    val request: TransactionHeader?
        get() = transactionHeader

    companion object {
        /**
         * HTTP 202 Accepted is the only status treated as accepted; other 2xx codes are not.
         */
        @JvmStatic
        fun isAcceptedResponse(response: Response<String>) = response.raw().code() == 202
        /**
         * Lets callers outside the class read the otherwise private home id.
         */
        @JvmStatic
        fun getHomeId(usecase: UseCase) = usecase.homeId
    }

    /**
     * PENDING and LOADING mark the home locked, and any other status, including SUCCESS and ERROR,
     * unlocks it.
     */
    fun emitLockStatus(status: StreamData.Status, homeId: String) {
        if (status == StreamData.Status.PENDING || status == StreamData.Status.LOADING) {
            mHomeGatewayV2Stream.emitHomeLockedChange(homeId, Pair(homeId, true))
        } else {
            mHomeGatewayV2Stream.emitHomeLockedChange(homeId, Pair(homeId, false))
        }
    }

    /**
     * Each handled status is re-emitted on the stream for this home with this use case attached,
     * then reported to analytics; a null status is only logged. The context parameter shadows the
     * field, so the stream carries the caller's context while analytics read the field.
     */
    fun onStreamData(streamData: StreamData<*>, context: RequestContext) {
        Logger.d("status is ${streamData.status}")
        when (streamData.status ?: return) {
            StreamData.Status.SUCCESS -> {
                // Emitted even when data is null; analytics run only for non-null data.
                mHomeGatewayV2Stream.emitHomeCurrentTransaction(homeId, StreamDataWithMeta.just(homeId, streamData.data, Pair(this, context)))
                if (streamData.data != null) {
                    //analytics for successful response
                    if (retryAttempt == 0) {
                        if (snackbarMode) {
                            reportRetriedResponse()
                        } else {
                            reportStartedResponse()
                        }
                    }
                    val result = AnalyticsEvent.create()
                    addProdIdFields(result)
                    addHomeIdFields(result)
                    addTransactionFields(result, transactionHeader)
                    result.properties.put("count", retryAttempt.toString())
                    mAnalyticsUtil.track("HGW", "Transaction succeeded", result)
                }
            }
            StreamData.Status.PENDING -> {
                mHomeGatewayV2Stream.emitHomeCurrentTransaction(homeId, StreamDataWithMeta.pending(homeId, Pair(this, context)))
                // On a first attempt, snackbar mode counts as a retried request and auto mode as a
                // started response; any later attempt is a retried response.
                if (retryAttempt == 0) {
                    if (snackbarMode) {
                        reportRetriedRequest()
                    } else {
                        reportStartedResponse()
                    }
                } else {
                    reportRetriedResponse()
                }
            }
            StreamData.Status.ERROR -> {
                mHomeGatewayV2Stream.emitHomeCurrentTransaction(homeId, StreamDataWithMeta.error(homeId, streamData.throwable, Pair(this, context)))
                // IgnoreTransactionException is still emitted on the stream, but it skips
                // analytics and keeps the attempt count.
                if (streamData.throwable is TransactionExhaustedException) {
                    val result = AnalyticsEvent.create()
                    addProdIdFields(result)
                    addHomeIdFields(result)
                    addTransactionFields(result, transactionHeader)
                    result.properties.put("count", retryAttempt.toString())
                    mAnalyticsUtil.track("HGW", "Transaction exhausted", result)
                    retryAttempt = 0
                } else {
                    if (streamData.throwable !is IgnoreTransactionException) {
                        val throwable = streamData.throwable
                        val result = AnalyticsEvent.create()
                        addProdIdFields(result)
                        addHomeIdFields(result)
                        addTransactionFields(result, transactionHeader)
                        result.properties.put("count", retryAttempt.toString())
                        // Only a RetrofitException supplies a server message for the error field.
                        if (throwable is RetrofitException) {
                            result.properties.put("error", throwable.response.message)
                        }
                        mAnalyticsUtil.track("HGW", "Transaction error", result)
                        retryAttempt = 0
                    }
                }
            }
            StreamData.Status.LOADING -> {
                // LOADING carries no data, and the started-request event fires on every LOADING
                // whatever retryAttempt holds.
                mHomeGatewayV2Stream.emitHomeCurrentTransaction(homeId, StreamDataWithMeta.loading(homeId, Pair(this, context)))

                //analytics for initial transaction
                val result = AnalyticsEvent.create()
                addProdIdFields(result)
                addHomeIdFields(result)
                addTransactionFields(result, transactionHeader)
                mAnalyticsUtil.track("HGW", "Transaction started request", result)
            }
            else -> {
            }
        }
    }
}
