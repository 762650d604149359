/*
 * Removes a device whitelist rule through a request that may be answered as accepted and then
 * polled. onSuccess builds the RequestContext and emits a pending or loading status, and
 * sendRemoveRequest sends the request. An accepted reply goes through retryAfter, which waits and
 * resends with a shrinking retry count until a final reply arrives or the retries run out. Every
 * status passes through emitStatus, which feeds the lock state, the generic stream and the
 * whitelist stream.
 */
package app.resources

import com.google.gson.Gson
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegateway.api.usecases.UseCase
import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import com.meldalio.oneapp.homegatewayinterface.error.TransactionExhaustedException

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class RemoveWhitelistUseCase(
        private val homeId: String,
        private val deviceId: String,
        private val ruleId: String,
        private val name: kotlin.collections.List<String>?,
        trxid: String?) : UseCase(homeId) {

    /**
     * Starts as the constructor id and is overwritten on each send, so handleError sees the id
     * used by the latest request.
     */
    private var transactionId: String? = trxid

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    override fun onSuccess() {
        val context = RequestContext(homeId, deviceId, ruleId, name, null,
                Identifier.REMOVE_DEVICE_WHITELIST)
        this.context = context
        // A caller-supplied transaction id marks an operation already underway and is reported as
        // pending; without one the status is loading.
        if (transactionId != null) {
            emitStatus(StreamData.pending(deviceId))
        } else {
            emitStatus(StreamData.loading(deviceId))
        }
        // The value -1 tells retryAfter that no retry cycle has started yet.
        sendRemoveRequest(transactionId, -1)
    }

    private fun sendRemoveRequest(trxId: String?, retryCount: Int) {
        Logger3.log("Remove Whitelist API invoked with trxId $trxId")
        transactionId = trxId
        mHgwApiClient.get().removeDeviceWhitelist(homeId, ruleId, trxId, Gson().toJson(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            Logger3.log("#### removeWhitelistDeviceInternet onNext response ${response.raw().code()}")
                            // An accepted reply sets up the retry policy from the response before
                            // the next attempt is scheduled; any other reply is final.
                            if (isAcceptedResponse(response)) {
                                this.initRetryPolicy(response)
                                emitStatus(StreamData.pending(deviceId))
                                retryAfter(retryCount)
                            } else {
                                // A null result from mapData is replaced by
                                // AdhocRuleResponse(null), so a final reply is always published.
                                publishResponse(AdhocRuleResponse.mapData(response.body()!!) ?: AdhocRuleResponse(null))
                            }
                        },
                        { error ->
                            handleError(error, retryCount, transactionId)
                        },
                        { Logger3.log("#### removeWhitelistDeviceInternet onComplete response") }
                )
    }

    /**
     * With totalRetryCount 3, the first call gets -1, sets initialRetryState to 3 and resends with
     * 2. Later accepted replies resend with 1 and then 0, and retryAfter(0) raises
     * TransactionExhaustedException and resets the state to 3. Each wait lasts getRetryInterval
     * seconds.
     */
    override fun retryAfter(retryCount: Int) {
        super.retryAfter(retryCount)
        Observable.timer(getRetryInterval().toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // -1 starts a new retry cycle, 0 means all retries are used up
                    when (retryCount) {
                        -1 -> initialRetryState = totalRetryCount
                        0 -> {
                            onError(TransactionExhaustedException())
                            initialRetryState = totalRetryCount
                            return@subscribe
                        }
                        else -> initialRetryState = retryCount
                    }
                    // The resend uses transactionHeader's id rather than the transactionId field.
                    sendRemoveRequest(transactionHeader?.transactionId, initialRetryState - 1)
                })
    }

    override fun onError(error: Throwable) {
        Logger3.log(error, "#### removeWhitelistDeviceInternet onError response " + error.message)
        // Two error statuses go out in order: the real error first, then an
        // IgnoreTransactionException.
        emitStatus(StreamData.error(deviceId, error))
        emitStatus(StreamData.error(deviceId, IgnoreTransactionException()))
    }

    private fun publishResponse(response: AdhocRuleResponse) {
        // The result is followed by a null payload for the same device.
        emitStatus(StreamData.just(deviceId, response))
        emitStatus(StreamData.just<AdhocRuleResponse>(deviceId, null))
    }

    private fun emitStatus(status: StreamData<AdhocRuleResponse>) {
        // context must be set before the first emit; onSuccess ensures this by assigning it before
        // emitting any status.
        emitLockStatus(status.status, homeId)
        onStreamData(status, context)
        mHomeGatewayV2Stream.emitDeviceWhitelistStatusChange(homeId, status)
    }
}
