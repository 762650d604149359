package app.resources

import com.google.gson.JsonObject
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializePayload
import io.reactivex.Single

/** The contact centre's chat API beside the chat itself: the chat's campaign, its post-chat survey and its session. */
interface ChatApi {
    fun fetchCampaign(chatIdentifier: String, campaignIdentifierValue: String, initializeUrl: String): Single<CampaignData>
    fun submitSurvey(chatToken: String, initializeUrl: String, surveyAnswers: SurveyAnswers): Single<Any>
    fun initialize(jwtAuth: String?, initializeUrl: String?, payload: InitializePayload?): Single<JsonObject>
    fun fetchResponseMessage(chatIdentifier: String, userUrl: String?): Single<JsonObject>
    fun fetchSession(sessionId: String): Single<ChatSessionData>
}
