/*
 * Deletes a time rule on the home gateway and reports progress as StreamData events keyed by the
 * rule id. onSuccess sets the request context, publishes loading or pending, and sends the first
 * delete with attempt -1. Accepted replies start a timer in retryAfter that resends with a falling
 * attempt count. This ends when a non-accepted reply is mapped and published, or when the count
 * hits 0 and onError reports exhaustion. Network calls run on the io scheduler, and replies are
 * handled on the Android main thread.
 */
package app.resources

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegateway.api.usecases.UseCase
import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.data.response.CreateTimeRuleResponse
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import com.meldalio.oneapp.homegatewayinterface.error.TransactionExhaustedException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DeleteTimeRuleUseCase(
    private val homeId: String, val ruleId: String, private val name: List<String>, var trxid: String?
) : UseCase(homeId) {

    init {
        // The component injects into this instance at construction, before onSuccess can use the
        // API client or the stream.
        ServiceLocator.get<HomeGatewayComponent>().inject(this)
    }


    /**
     * setRequestContext runs before any publish or send, because publishStatus and the request
     * body both read context. A non-null trxid reports pending rather than loading.
     */
    override fun onSuccess() = with(RequestContext(homeId, name, ruleId, Identifier.DELETE_TIME_RULE)) {
        setRequestContext(this)
        if (trxid != null) {
            publishStatus(StreamData.pending(ruleId))
        } else {
            publishStatus(StreamData.loading(ruleId))
        }
        sendDeleteRequest(homeId, this@DeleteTimeRuleUseCase.ruleId, trxid, -1)
    }

    /**
     * retryAttempt -1 marks the first call of a cycle. The Disposable from subscribe is not kept,
     * hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    private fun sendDeleteRequest(homeId: String, ruleId: String, trxId: String?, retryAttempt: Int) {
        ErrorLogger.log("Delete Time Rule API invoked with trxId $trxId")
        // Stored so the error handler below receives the transaction id used by this very call.
        this.trxid = trxId
        mHgwApiClient.get()
            .deleteTimeRule(homeId, ruleId, trxId, Gson().toJson(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    ErrorLogger.log("#### deleteTimeRule onNext response ${response.raw().code()}")
                    // An accepted reply supplies the retry policy, republishes pending and
                    // schedules the next request. Any other reply is treated as the final result.
                    if (isAcceptedResponse(response)) {
                        initRetryPolicy(response)
                        publishStatus(StreamData.pending(ruleId))
                        retryAfter(retryAttempt)
                    } else {
                        publishResponse(CreateTimeRuleResponse.mapData(response.body()!!))
                    }
                },
                { error -> handleError(error, retryAttempt, this.trxid) },
                DeleteTimeRuleOnComplete
            )
    }

    override fun retryAfter(retryAttempt: Int) {
        super.retryAfter(retryAttempt)
        // With maxRetryCount 3, the first call (-1) sets the state to 3 and resends with 2.
        // Attempts 2 and 1 then resend with 1 and 0. An accepted reply at 0 raises
        // TransactionExhaustedException and resets the state to 3.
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
                sendDeleteRequest(homeId, ruleId, request?.transactionId, initialRetryState - 1)
            }
    }

    override fun onError(e: Throwable) {
        ErrorLogger.log("#### deleteTimeRule onError response ${e.message}")
        ErrorLogger.logError(e)
        publishStatus(StreamData.error(ruleId, e))
        publishStatus(StreamData.error(ruleId, IgnoreTransactionException()))
    }

    /**
     * Emits the mapped result, then a second event with null data for the same rule id.
     */
    private fun publishResponse(response: CreateTimeRuleResponse?) {
        publishStatus(StreamData.just(ruleId, response))
        publishStatus(StreamData.just(ruleId, null))
    }

    /**
     * Each event goes, in order, to the lock status, the base stream handler with the current
     * context, and the delete time rule stream.
     */
    private fun publishStatus(data: StreamData<CreateTimeRuleResponse>) {
        emitLockStatus(data.status, homeId)
        onStreamData(data, context)
        mHomeGatewayV2Stream.emitDeleteTimeRuleChange(homeId, data)
    }
}
