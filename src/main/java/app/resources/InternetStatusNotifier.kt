package app.resources

import android.content.Context
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import javax.inject.Inject

/**
 * Takes the internet status the server reports for a home. The data manager keeps it; when it
 * differs from the status kept before, the home's screens get it on the home-gateway stream (as
 * the rule now in force, none once the internet is resumed) and the user gets a notification.
 */
class InternetStatusNotifier(private val context: Context) {

    @Inject
    lateinit var mHgwDataManager: CapabilityMapper

    @Inject
    lateinit var mHomeGatewayStream: IHomeGatewayV2Stream

    @Inject
    lateinit var mLanguageService: LanguageService

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    /**
     * Keeps the home's internet status and the rule that pauses it; true when the status changed.
     * A home the data manager does not keep, or one whose status was not known yet, only gets the
     * status kept.
     */
    fun onInternetStatus(homeId: String, status: HgwStatus, ruleId: String?): Boolean {
        val home = mHgwDataManager.homeResponses[homeId] ?: return false
        val previous = home.status
        mHgwDataManager.saveInternetStatus(homeId, status, ruleId)
        if (previous == null || previous == status) {
            return false
        }
        mHomeGatewayStream.emitInternetStatusChange(homeId, StreamData.just(homeId, AdhocRuleResponse(ruleId)))
        NotificationPoster.post(context, CHANNEL_ID, R.string.hgw_internet_status_channel, homeId.hashCode(),
                home.name ?: mLanguageService.getString(R.string.hgw_widget_title),
                mLanguageService.getString(if (status == HgwStatus.PAUSED) R.string.hgw_internet_status_paused
                else R.string.hgw_internet_status_resumed),
                null)
        return true
    }

    /**
     * Lets the home's screens know that its status could not be read; they keep showing the status
     * they had.
     */
    fun onInternetStatusError(homeId: String, e: Throwable) {
        mHomeGatewayStream.emitInternetStatusChange(homeId, StreamData.error(homeId, e))
    }

    companion object {
        const val CHANNEL_ID = "hgw_internet_status"
    }
}
