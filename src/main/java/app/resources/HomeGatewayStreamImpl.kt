/*
 * Acts as an in-memory event hub for home gateway state, built on RxJava subjects. It keeps two
 * kinds of channels: subjects for each home, bundled in HomeSubjects and looked up by home id in
 * homes, and shared subjects that serve all homes. Each emit method pushes its value with onNext
 * into the matching subject, and the paired getter returns that same subject instance for
 * subscribers. The per-home calls need an entry in homes for that id first. Until then, emits are
 * dropped, most getters return null, and the two getters that use !! throw.
 */
package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta
import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdatePasswordRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.CreateTimeRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.DeleteDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDeviceResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Implements both stream interfaces on one instance, so code holding either interface reaches the
 * same subjects.
 */
class HomeGatewayStreamImpl: IHomeGatewayV2Stream, IHomeGatewayStream {
    // Per-home subjects, filled in by callers outside this class
    @JvmField
    var homes = HashMap<String, HomeSubjects>()

    /** The setup step the gateway's setup screens ask to show next. */
    private val setupGatewayScreen = PublishSubject.create<HgwSetupStep>()

    /**
     * setupGatewayScreen is a PublishSubject, so a step emitted before anyone subscribes is not
     * delivered to later subscribers.
     */
    override fun emitSetupGatewayScreen(step: HgwSetupStep) = setupGatewayScreen.onNext(step)

    /**
     * This and the subjects below it are shared by all homes rather than kept in HomeSubjects. As
     * PublishSubjects they hold no last value, and a late subscriber sees only later emissions.
     */
    private val consentSubject : PublishSubject<Pair<String,Boolean>> = PublishSubject.create()


    private val homeDeviceResponseSubject : PublishSubject<Pair<String, HgwHomeDeviceResponse>> = PublishSubject.create()
    private val homeDetailResponseSubject : PublishSubject<StreamData<HgwHomeDetailResponse>> = PublishSubject.create()

    private val settingsHomeDetailSubject : PublishSubject<String> = PublishSubject.create()

    private val safeSurfingDeviceCountSubject: PublishSubject<Triple<String, Int, Boolean>> = PublishSubject.create()

    private val threatWebsiteSubject : PublishSubject<Pair<String, List<ThreatWebsite>>> = PublishSubject.create()

    override fun isHomeLocked(homeId: String): Boolean {
        val homeSubject = homes[homeId]?.homeLockedSubject

        // Elvis binds tighter than &&, so this reads as (hasValue ?: false) && (second ?: false).
        // It is true only when the home is registered, its subject has received a value, and the
        // latest pair's second element is true. An unknown id gives false, and so does a latest
        // pair with second false.
        return homeSubject?.hasValue() ?: false && homeSubject?.value?.second ?: false
    }

    override fun emitHomeLockedChange(homeId: String, isLocked: Pair<String, Boolean>) {
        // The pair is stored as given. isHomeLocked later reads only its second element. For an
        // unregistered homeId the value is silently dropped.
        homes[homeId]?.homeLockedSubject?.onNext(isLocked)
    }

    /**
     * Unlike the other per-home getters, this one uses !!. It throws NullPointerException instead
     * of returning null when homeId has no entry in homes.
     */
    override fun getHomeLockedChangeSubject(homeId: String) = homes[homeId]?.homeLockedSubject!!

    /**
     * This also throws NullPointerException for an unregistered homeId, because of the !!.
     */
    override fun getHomeCurrentTransactionSubject(homeId: String) = homes[homeId]?.currentTransactionSubject!!

    override fun emitHomeCurrentTransaction(
        homeId: String,
        currentTransaction: StreamDataWithMeta<Any, Pair<Any, RequestContext>>
    ) {
        // currentTransactionSubject is a BehaviorSubject, so a subscriber that arrives after this
        // call still receives the most recent transaction.
        homes[homeId]?.currentTransactionSubject?.onNext(currentTransaction)
    }

    /**
     * This returns null when homeId is not in homes, so callers must handle a missing subject.
     */
    override fun gatewayInternetStatus(homeId: String) = homes[homeId]?.internetStatusSubject

    override fun emitInternetStatusChange(homeId: String, response: StreamData<AdhocRuleResponse>) {
        homes[homeId]?.internetStatusSubject?.onNext(response)
    }


    /**
     * Device internet, block, whitelist and gateway internet status use four separate subjects of
     * the same type, so an emit on one never reaches subscribers of another.
     */
    override fun deviceInternetStatus(homeId: String) = homes[homeId]?.deviceInternetStatusSubject

    override fun emitDeviceInternetStatusChange(
        homeId: String,
        response: StreamData<AdhocRuleResponse>
    ) {
        homes[homeId]?.deviceInternetStatusSubject?.onNext(response)
    }

    override fun deviceBlockStatus(homeId: String) = homes[homeId]?.deviceBlockStatusSubject

    override fun emitDeviceBlockStatusChange(
        homeId: String,
        response: StreamData<AdhocRuleResponse>
    ) {
        homes[homeId]?.deviceBlockStatusSubject?.onNext(response)
    }

    override fun deviceWhitelistStatus(homeId: String) = homes[homeId]?.deviceWhitelistStatusSubject

    override fun emitDeviceWhitelistStatusChange(
        homeId: String,
        response: StreamData<AdhocRuleResponse>
    ) {
        homes[homeId]?.deviceWhitelistStatusSubject?.onNext(response)
    }

    override fun deviceDeleteStatus(homeId: String) = homes[homeId]?.deleteDeviceSubject

    override fun emitDeleteDeviceChange(
        homeId: String,
        response: StreamData<DeleteDeviceResponse>
    ) {
        homes[homeId]?.deleteDeviceSubject?.onNext(response)
    }

    /**
     * hostNameChangeSubject is a PublishSubject, unlike the other per-home channels. A subscriber
     * that joins after a rename does not receive it.
     */
    override fun hostNameChangeSubject(homeId: String) = homes[homeId]?.hostNameChangeSubject

    override fun emitHostNameChange(
        homeId: String,
        response: Pair<String,String>
    ) {
        homes[homeId]?.hostNameChangeSubject?.onNext(response)
    }

    /**
     * Update, create and delete time rule channels all carry StreamData<CreateTimeRuleResponse>,
     * but each is its own subject and keeps its own latest value.
     */
    override fun updateTimeRuleStatus(homeId: String) = homes[homeId]?.updateTimeRuleSubject

    override fun emitUpdateTimeRuleChange(homeId: String, response: StreamData<CreateTimeRuleResponse>) {
        homes[homeId]?.updateTimeRuleSubject?.onNext(response)
    }

    override fun createTimeRuleStatus(homeId: String) = homes[homeId]?.createTimeRuleSubject

    override fun emitCreateTimeRuleChange(homeId: String, response: StreamData<CreateTimeRuleResponse>) {
        homes[homeId]?.createTimeRuleSubject?.onNext(response)
    }

    override fun deleteTimeRuleStatus(homeId: String) = homes[homeId]?.deleteTimeRuleSubject

    override fun emitDeleteTimeRuleChange(homeId: String, response: StreamData<CreateTimeRuleResponse>) {
        homes[homeId]?.deleteTimeRuleSubject?.onNext(response)
    }


    /**
     * passwordChangedSubject keeps the latest status-and-request pair, and
     * getPasswordChangedStatus returns it to new subscribers.
     */
    override fun emitPasswordChangeStatus(homeId: String, response: StreamDataWithMeta<String , UpdatePasswordRequest>) {
        homes[homeId]?.passwordChangedSubject?.onNext(response)
    }


    override fun getPasswordChangedStatus(homeId: String) =  homes[homeId]?.passwordChangedSubject


    /**
     * The caller gets the same instance that emitHgwConsentChange pushes into, so values sent with
     * onNext on it directly reach the same subscribers.
     */
    override fun hgwConsentChangeSubject(): PublishSubject<Pair<String,Boolean>> = consentSubject

    override fun emitHgwConsentChange(response: Pair<String, Boolean>) {
        consentSubject.onNext(response)
    }

    override fun hgwHomeDeviceResponseChangeSubject(): PublishSubject<Pair<String, HgwHomeDeviceResponse>> = homeDeviceResponseSubject

    override fun emitHgwHomeDeviceResponse(response: Pair<String, HgwHomeDeviceResponse>) {
        homeDeviceResponseSubject.onNext(response)
    }


    override fun hgwHomeDetailResponseChangeSubject(): PublishSubject<StreamData<HgwHomeDetailResponse>> = homeDetailResponseSubject

    override fun emitHgwHomeDetailResponseChange(response: StreamData<HgwHomeDetailResponse>) {
        homeDetailResponseSubject.onNext(response)
    }


    override fun settingsHomeDetailResponseChangeSubject(): PublishSubject<String> = settingsHomeDetailSubject

    override fun emitSettingsHomeDetailResponseChange(response: String) {
        settingsHomeDetailSubject.onNext(response)
    }


    /**
     * The triple is passed through unchanged; this class neither reads nor checks its count or
     * flag.
     */
    override fun hgwSafeSurfingDeviceCountChangeSubject(): PublishSubject<Triple<String, Int, Boolean>> = safeSurfingDeviceCountSubject

    override fun emitHgwSafeSurfingDeviceCountChange(response: Triple<String, Int, Boolean>) {
        safeSurfingDeviceCountSubject.onNext(response)
    }

    override fun hgwThreatWebsiteChangeSubject(): PublishSubject<Pair<String, List<ThreatWebsite>>> = threatWebsiteSubject

    override fun emitHgwThreatWebsiteChange(response: Pair<String, List<ThreatWebsite>>) {
        threatWebsiteSubject.onNext(response)
    }



    /**
     * HomeSubjects holds one home's channels, all created eagerly when it is constructed. Each
     * instance's subjects are independent of every other home's.
     */
    class HomeSubjects {

        /**
         * BehaviorSubject.create() starts with no value, so hasValue stays false until the first
         * emit. isHomeLocked checks hasValue for this reason.
         */
        val homeLockedSubject : BehaviorSubject<Pair<String, Boolean>> = BehaviorSubject.create()
        val internetStatusSubject : BehaviorSubject<StreamData<AdhocRuleResponse>> = BehaviorSubject.create()
        val deviceInternetStatusSubject : BehaviorSubject<StreamData<AdhocRuleResponse>> = BehaviorSubject.create()
        val deviceBlockStatusSubject : BehaviorSubject<StreamData<AdhocRuleResponse>> = BehaviorSubject.create()
        val deleteDeviceSubject : BehaviorSubject<StreamData<DeleteDeviceResponse>> = BehaviorSubject.create()
        val hostNameChangeSubject : PublishSubject<Pair<String, String>> = PublishSubject.create()
        val updateTimeRuleSubject : BehaviorSubject<StreamData<CreateTimeRuleResponse>> = BehaviorSubject.create()
        val createTimeRuleSubject : BehaviorSubject<StreamData<CreateTimeRuleResponse>> = BehaviorSubject.create()
        val deleteTimeRuleSubject : BehaviorSubject<StreamData<CreateTimeRuleResponse>> = BehaviorSubject.create()
        val currentTransactionSubject : BehaviorSubject<StreamDataWithMeta<Any, Pair<Any, RequestContext>>> = BehaviorSubject.create()
        val passwordChangedSubject : BehaviorSubject<StreamDataWithMeta<String, UpdatePasswordRequest>> = BehaviorSubject.create()
        val deviceWhitelistStatusSubject : BehaviorSubject<StreamData<AdhocRuleResponse>> = BehaviorSubject.create()
    }
}
