/*
 * Turns each ChatApi call into one blocking OkHttp request wrapped in a Single. Every call passes
 * its method, base address and relative path to a shared helper. The helper serializes any body to
 * JSON with Gson, checks the status and parses the reply into a JsonObject, which the campaign and
 * session calls then map to typed data. The helper also records the last address it used, and the
 * session lookup reuses that address as its base.
 */
package app.resources

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializePayload
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

/**
 * The contact centre's chat API (ChatApi) over plain HTTP: each call goes to the address it is
 * given (the CMS chat settings' apiUrl), as the chat handlers reach the chat itself.
 */
class ChatRepository(private val gson: Gson) {
    /**
     * One client serves every call, so OkHttp pools its connections across requests.
     */
    private val client = OkHttpClient()

    val apiInterface: ChatApi = object : ChatApi {
        override fun fetchCampaign(chatIdentifier: String, campaignIdentifierValue: String, initializeUrl: String): Single<CampaignData> =
                call("GET", initializeUrl, "campaigns/$campaignIdentifierValue?chat=$chatIdentifier", null).map { gson.fromJson(it, CampaignData::class.java) }

        override fun submitSurvey(chatToken: String, initializeUrl: String, surveyAnswers: SurveyAnswers): Single<Any> =
                call("POST", initializeUrl, "sessions/$chatToken/survey", surveyAnswers).map { it }

        override fun initialize(jwtAuth: String?, initializeUrl: String?, payload: InitializePayload?): Single<JsonObject> =
                call("POST", initializeUrl, "initialize", payload)

        override fun fetchResponseMessage(chatIdentifier: String, userUrl: String?): Single<JsonObject> =
                call("GET", userUrl, "sessions/$chatIdentifier", null)

        // Reads baseUrl, the address of whichever call was last subscribed, not an address passed
        // in.
        override fun fetchSession(sessionId: String): Single<ChatSessionData> =
                call("GET", baseUrl, "sessions/$sessionId", null).map { gson.fromJson(it, ChatSessionData::class.java) }
    }

    /** The address of the last call, where sessions are looked up. */
    private var baseUrl: String? = null

    /**
     * The body runs only on subscription and blocks in execute(), so the subscriber's scheduler
     * decides the thread.
     */
    private fun call(method: String, url: String?, path: String, body: Any?): Single<JsonObject> = Single.fromCallable {
        baseUrl = url
        val requestBody = if (body == null) null else RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(body))
        // Trailing slashes are trimmed before joining, so base/ with path initialize gives
        // base/initialize, not base//initialize.
        val request = Request.Builder().url((url ?: "").trimEnd('/') + "/" + path).method(method, requestBody).build()
        client.newCall(request).execute().use { response ->
            val text = response.body()?.string() ?: ""
            // A non-2xx reply fails the Single with an IOException carrying the method, path,
            // status code and body text.
            if (!response.isSuccessful) throw IOException("$method $path: ${response.code()} $text")
            // An empty body becomes an empty JsonObject; a body that is not a JSON object makes
            // asJsonObject throw, failing the Single.
            if (text.isEmpty()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }
}
