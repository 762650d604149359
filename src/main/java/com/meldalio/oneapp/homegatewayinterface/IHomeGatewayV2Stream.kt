/*
 * Pairs an emit method with a getter for each kind of home-gateway event, so a transaction that
 * finishes emits into the same channel a screen subscribed to through the getter. Per-home
 * channels are keyed by the homeId argument, while the cross-home ones take no id. The results of
 * creating, updating and deleting a time rule share one payload type, CreateTimeRuleResponse
 * wrapped in StreamData, and are told apart only by the channel they arrive on.
 */
package com.meldalio.oneapp.homegatewayinterface

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdatePasswordRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.CreateTimeRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.DeleteDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite
import io.reactivex.Observable

/**
 * The home-gateway events that screens and transactions share: per home (lock, running
 * transaction, internet and device status, rule changes, password change) and for every home
 * (home details, devices, consents, safe-surfing count, threat websites). A per-home stream of a
 * home that has not been loaded is null.
 */
interface IHomeGatewayV2Stream {

    /**
     * Answers the lock state at once, whereas getHomeLockedChangeSubject reports changes over
     * time.
     */
    fun isHomeLocked(homeId: String): Boolean

    fun emitHomeLockedChange(homeId: String, isLocked: Pair<String, Boolean>)

    /**
     * Unlike most per-home getters here, this one and the transaction getter are not nullable, so
     * callers need no null check for them.
     */
    fun getHomeLockedChangeSubject(homeId: String): Observable<Pair<String, Boolean>>

    /**
     * Each value's meta pairs an untyped payload with the RequestContext of the transaction. That
     * context holds the home, device or rule and the Identifier to match the transaction by.
     */
    fun getHomeCurrentTransactionSubject(homeId: String): Observable<StreamDataWithMeta<Any, Pair<Any, RequestContext>>>

    fun emitHomeCurrentTransaction(homeId: String, currentTransaction: StreamDataWithMeta<Any, Pair<Any, RequestContext>>)

    fun gatewayInternetStatus(homeId: String): Observable<StreamData<AdhocRuleResponse>>?

    fun emitInternetStatusChange(homeId: String, response: StreamData<AdhocRuleResponse>)

    fun deviceInternetStatus(homeId: String): Observable<StreamData<AdhocRuleResponse>>?

    fun emitDeviceInternetStatusChange(homeId: String, response: StreamData<AdhocRuleResponse>)

    fun deviceBlockStatus(homeId: String): Observable<StreamData<AdhocRuleResponse>>?

    fun emitDeviceBlockStatusChange(homeId: String, response: StreamData<AdhocRuleResponse>)

    fun deviceWhitelistStatus(homeId: String): Observable<StreamData<AdhocRuleResponse>>?

    fun emitDeviceWhitelistStatusChange(homeId: String, response: StreamData<AdhocRuleResponse>)

    fun deviceDeleteStatus(homeId: String): Observable<StreamData<DeleteDeviceResponse>>?

    fun emitDeleteDeviceChange(homeId: String, response: StreamData<DeleteDeviceResponse>)

    fun hostNameChangeSubject(homeId: String): Observable<Pair<String, String>>?

    fun emitHostNameChange(homeId: String, response: Pair<String, String>)

    fun updateTimeRuleStatus(homeId: String): Observable<StreamData<CreateTimeRuleResponse>>?

    fun emitUpdateTimeRuleChange(homeId: String, response: StreamData<CreateTimeRuleResponse>)

    fun createTimeRuleStatus(homeId: String): Observable<StreamData<CreateTimeRuleResponse>>?

    fun emitCreateTimeRuleChange(homeId: String, response: StreamData<CreateTimeRuleResponse>)

    fun deleteTimeRuleStatus(homeId: String): Observable<StreamData<CreateTimeRuleResponse>>?

    fun emitDeleteTimeRuleChange(homeId: String, response: StreamData<CreateTimeRuleResponse>)

    /**
     * The meta is the UpdatePasswordRequest that was sent, so a subscriber can tell which name and
     * password the String result belongs to.
     */
    fun emitPasswordChangeStatus(homeId: String, response: StreamDataWithMeta<String, UpdatePasswordRequest>)

    fun getPasswordChangedStatus(homeId: String): Observable<StreamDataWithMeta<String, UpdatePasswordRequest>>?

    fun hgwConsentChangeSubject(): Observable<Pair<String, Boolean>>

    fun emitHgwConsentChange(response: Pair<String, Boolean>)

    fun hgwHomeDeviceResponseChangeSubject(): Observable<Pair<String, HgwHomeDeviceResponse>>

    fun emitHgwHomeDeviceResponse(response: Pair<String, HgwHomeDeviceResponse>)

    fun hgwHomeDetailResponseChangeSubject(): Observable<StreamData<HgwHomeDetailResponse>>

    fun emitHgwHomeDetailResponseChange(response: StreamData<HgwHomeDetailResponse>)

    fun settingsHomeDetailResponseChangeSubject(): Observable<String>

    fun emitSettingsHomeDetailResponseChange(response: String)

    /**
     * The Triple holds a String, an Int and a Boolean by position, so the emitter and the
     * subscribers must agree on their order.
     */
    fun hgwSafeSurfingDeviceCountChangeSubject(): Observable<Triple<String, Int, Boolean>>

    fun emitHgwSafeSurfingDeviceCountChange(response: Triple<String, Int, Boolean>)

    fun hgwThreatWebsiteChangeSubject(): Observable<Pair<String, List<ThreatWebsite>>>

    /**
     * Each value pairs a String with a List of ThreatWebsite, so one emission can carry several
     * websites.
     */
    fun emitHgwThreatWebsiteChange(response: Pair<String, List<ThreatWebsite>>)
}
