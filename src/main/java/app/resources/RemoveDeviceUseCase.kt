/*
 * Removes a device through the home gateway and reports progress as StreamData events keyed by the
 * device id. The flow matches the time rule delete. onSuccess sets the context, publishes loading
 * or pending, and sends with attempt -1. Accepted replies poll again through retryAfter until a
 * final reply is mapped or the attempts run out. Every status fans out through publishStatus.
 */
package app.resources

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegateway.api.usecases.UseCase
import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.data.response.DeleteDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import com.meldalio.oneapp.homegatewayinterface.error.TransactionExhaustedException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RemoveDeviceUseCase(
    private val homeId: String,
    val deviceId: String,
    private val name: List<String>,
    var trxid: String?
) : UseCase(homeId) {

    init {
        // Injection happens at construction, so the API client and stream are set before onSuccess
        // runs.
        ServiceLocator.get<HomeGatewayComponent>().inject(this)
    }


    /**
     * The context must be set first, because the request body and every published event read it. A
     * caller-supplied trxid reports pending instead of loading.
     */
    override fun onSuccess() = with(RequestContext(homeId, deviceId, name, Identifier.REMOVE_DEVICE)) {
        setRequestContext(this)
        if (trxid != null) {
            publishStatus(StreamData.pending(deviceId))
        } else {
            publishStatus(StreamData.loading(deviceId))
        }
        sendRemoveRequest(trxid, -1)
    }

    @SuppressLint("CheckResult")
    private fun sendRemoveRequest(trxId: String?, retryAttempt: Int) {
        ErrorLogger.log("removeDevices API invoked with trxId $trxId")
        // Kept in the field so handleError gets the transaction id of the request that failed.
        this.trxid = trxId
        mHgwApiClient.get()
            .removeDevices(homeId, deviceId, trxId, Gson().toJson(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    ErrorLogger.log("#### removeDevices onNext response ${response.raw().code()}")
                    // Accepted means read the retry policy, publish pending and schedule another
                    // request. Otherwise the body is mapped as the final DeleteDeviceResponse.
                    if (isAcceptedResponse(response)) {
                        initRetryPolicy(response)
                        publishStatus(StreamData.pending(deviceId))
                        retryAfter(retryAttempt)
                    } else {
                        publishResponse(DeleteDeviceResponse.mapData(response.body()!!))
                    }
                },
                { error -> handleError(error, retryAttempt, this.trxid) },
                RemoveDeviceOnComplete
            )
    }

    override fun retryAfter(retryAttempt: Int) {
        super.retryAfter(retryAttempt)
        // Attempt -1 starts a cycle at maxRetryCount. With a maximum of 3, requests follow with 2,
        // 1 and 0. An accepted reply at 0 then reports TransactionExhaustedException and resets
        // the state for the next cycle.
        Observable.timer(getRetryInterval().toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // -1 starts a new retry cycle, 0 means all retries are used up
                if (retryAttempt == -1) {
                    initialRetryState = maxRetryCount
                } else {
                    if (retryAttempt == 0) {
                        onError(TransactionExhaustedException())
                        initialRetryState = maxRetryCount
                        return@subscribe
                    }
                    initialRetryState = retryAttempt
                }
                // The follow-up uses the transaction id read from request rather than the trxid
                // field.
                sendRemoveRequest(request?.transactionId, initialRetryState - 1)
            }
    }

    override fun onError(e: Throwable) {
        ErrorLogger.log("#### removeDevices onError response ${e.message}"); ErrorLogger.logError(e)
        publishStatus(StreamData.error(deviceId, e))
        // The actual cause is published first, then an IgnoreTransactionException for the same
        // device.
        publishStatus(StreamData.error(deviceId, IgnoreTransactionException()))
    }

    private fun publishResponse(response: DeleteDeviceResponse?) {
        // The result event is followed by a null data event for the same device id.
        publishStatus(StreamData.just(deviceId, response))
        publishStatus(StreamData.just(deviceId, null))
    }

    private fun publishStatus(data: StreamData<DeleteDeviceResponse>) {
        // Lock status, the base stream handler and the delete device stream each receive every
        // event, in this order.
        emitLockStatus(data.status, homeId)
        onStreamData(data, context)
        mHomeGatewayV2Stream.emitDeleteDeviceChange(homeId, data)
    }
}
