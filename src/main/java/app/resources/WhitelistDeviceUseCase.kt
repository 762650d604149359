/*
 * Whitelists one device in a home through an ad-hoc rule request and publishes each state as
 * StreamData keyed by the device id. onSuccess builds the request context and the request, emits
 * pending when a transaction id is already known and loading otherwise, then calls sendRequest. An
 * accepted response sets up the retry policy, emits pending and schedules retryAfter, which polls
 * again with a count that falls by one per round until it reaches zero and fails with
 * TransactionExhaustedException. Any other response is mapped and emitted as the result.
 */
package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegateway.api.usecases.UseCase
import com.meldalio.oneapp.homegatewayinterface.data.request.Action
import com.meldalio.oneapp.homegatewayinterface.data.request.AdhocRuleRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.HomeType
import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.data.request.ResourceType
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import com.meldalio.oneapp.homegatewayinterface.error.TransactionExhaustedException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WhitelistDeviceUseCase(
    homeId: String,
    private val deviceId: String,
    private val names: List<String>,
    private var trxId: String?) : UseCase(homeId) {

    /**
     * Stored so that later callbacks, such as retryAfter and emitStatus, can read the home id.
     */
    private val homeId : String = homeId

    /**
     * Set in onSuccess and read by retryAfter when it resends, so a retry before onSuccess would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var adhocRequest: AdhocRuleRequest

    /**
     * Injection runs at construction, before any request is sent; the cast throws if the container
     * holds another component type.
     */
    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    override fun onSuccess() {
        setRequestContext(RequestContext(homeId, deviceId, names, Identifier.ADD_DEVICE_WHITELIST))
        adhocRequest = AdhocRuleRequest(ResourceType.USER_DEVICE, Action.DEVICE_WHITELIST, requestContext, HomeType.CONNECTED_HOME)
        // A non-null trxId means a transaction already exists, so the first status is pending
        // rather than loading.
        if (trxId != null) {
            var data: StreamData<AdhocRuleResponse> = StreamData.pending(deviceId)
            emitStatus(data)
        } else {
            var data: StreamData<AdhocRuleResponse> = StreamData.loading(deviceId)
            emitStatus(data)
        }
        // Starts with initialRetryState as the count; each resend from retryAfter passes one less.
        sendRequest(homeId, deviceId, adhocRequest, trxId, initialRetryState)
    }

    private fun sendRequest(homeId: String, deviceId: String, request: AdhocRuleRequest, trxId: String?, retryCount: Int) {
        Logger3.debug("Whitelist Device API invoked with trxId $trxId")
        // Kept in the field so the error handler below reads the id used by the latest attempt.
        this.trxId = trxId

        mHgwApiClient.get().whitelistDevice(homeId, deviceId, request, trxId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ apiResponse ->
                Logger3.debug("#### whitelistDevice onNext response ${apiResponse.raw().code()}")
                // An accepted response means the gateway has not finished yet; the retry policy is
                // read from this response and a later poll is scheduled with the same count.
                if (isAcceptedResponse(apiResponse)) {
                    this.initRetryPolicy(apiResponse)
                    var data: StreamData<AdhocRuleResponse> = StreamData.pending(deviceId)
                    emitStatus(data)
                    this.retryAfter(retryCount)
                } else {
                    // Any other response is treated as final; the body must be present because the
                    // !! assertion throws on null, and a null mapping result emits nothing.
                    var data = AdhocRuleResponse.mapData(apiResponse.body()!!)
                    if (data != null) {
                        emitResponse(data)
                    }
                }
            }, { exception: Throwable ->
                handleError(exception, retryCount, this.trxId)
            }, {
                Logger3.debug("#### whitelistDevice onComplete response")
            })
    }

    override fun retryAfter(retryCount: Int) {
        super.retryAfter(retryCount)

        // Waits getRetryInterval() seconds, then acts on retryCount. Example: starting at 3, the
        // resends get 2, then 1, then 0, and the round that sees 0 reports
        // TransactionExhaustedException instead of resending.
        Observable.timer(getRetryInterval().toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it -> run {
                        // -1 restarts with the full retry count
                        if (retryCount == -1) {
                            initialRetryState = totalRetryCount
                        } else if (retryCount == 0) {
                            // Count used up: report exhaustion and reset the state to the full
                            // count, so a later run starts fresh.
                            onError(TransactionExhaustedException())
                            initialRetryState = totalRetryCount
                            return@subscribe
                        } else {
                            initialRetryState = retryCount
                        }
                        // Resends with the id from transactionHeader, or null when there is no
                        // header, and with one less than the count just stored.
                        sendRequest(homeId, deviceId, adhocRequest, transactionHeader?.transactionId, initialRetryState - 1)
                    }
                })
    }

    override fun onError(e: Throwable) {
        Logger3.error(e, "#### pauseInternet onError response ${e.message}")
        var data: StreamData<AdhocRuleResponse> = StreamData.error(deviceId, e)
        // The real error is emitted first, then a second error carrying
        // IgnoreTransactionException, so listeners receive both in that order.
        this.emitStatus(data)
        data = StreamData.error(deviceId, IgnoreTransactionException())
        this.emitStatus(data)
    }

    private fun emitStatus(data : StreamData <AdhocRuleResponse>) {
        // Each status goes to three places in this order: the home's lock status, the base stream
        // handler with the current request context, and the device-whitelist stream.
        emitLockStatus (data.status, homeId)
        this.onStreamData(data, requestContext)
        mHomeGatewayV2Stream.emitDeviceWhitelistStatusChange(homeId, data)
    }

    private fun emitResponse(response: AdhocRuleResponse) {
        var data: StreamData<AdhocRuleResponse> = StreamData.just (deviceId, response)
        emitStatus(data)
        // The response is followed by an empty just-value for the same device, so subscribers see
        // the result and then a null payload.
        data = StreamData.just (deviceId, null)
        emitStatus(data)
    }

}
