package com.meldalio.oneapp.core.inappdialogs.rating

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ActionCallbackPayload
import app.resources.AnalyticsEvent
import app.resources.AnalyticsUtil
import app.resources.ComponentContainer
import app.resources.CoreComponent
import app.resources.RatingDialogListener
import app.resources.RatingListener
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Action
import com.meldalio.oneapp.core.inappdialogs.rating.entity.ActionType
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Rating
import com.meldalio.oneapp.core.inappdialogs.rating.entity.RatingTypes
import com.meldalio.oneapp.core.inappdialogs.rating.views.NumbersRating
import com.meldalio.oneapp.core.inappdialogs.rating.views.Smiley
import com.meldalio.oneapp.core.inappdialogs.rating.views.Star
import com.meldalio.telekomme.R
import io.reactivex.subjects.PublishSubject
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * Content of the in-app rating dialog of a self-handled campaign: a question, a score scale
 * (stars, numbers or smileys) and a submit and a close button, all read from the campaign data.
 *
 * The campaign data is a JSON object: "title", "message", "ratingType" (STARS, NUMBERS, SMILEY_3
 * or SMILEY_5), "scoreMin", "scoreMax", "scoreMinHint", "scoreMaxHint", "submitText",
 * "closeText" and "submitAction" ({"nextAction": FEEDBACK or DEEPLINK, "deeplink": ...}).
 */
class RatingDialog(context: Context, private val listener: RatingDialogListener) : LinearLayout(context), RatingListener {

    @Inject
    lateinit var mAnalyticsUtil: AnalyticsUtil

    @JvmField
    val mContext: Context = context

    /**
     * The campaign shown; null until setData.
     */
    @JvmField
    var payload: ActionCallbackPayload? = null

    /**
     * True once the dialog closed itself after a submit or an action; a close by the user or
     * from outside leaves it false.
     */
    var isDismissed: Boolean = false
        private set

    private var campaignType: String? = null
    private var scale: Rating = Rating(1, 5, null, null)
    private var submitAction: Action? = null
    private var score: Int = 0
    private val titleView: TextView
    private val messageView: TextView
    private val scaleContainer: ViewGroup
    private val submitButton: Button
    private val closeButton: Button

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.rating_dialog, this)
        titleView = findViewById(R.id.rating_dialog_title)
        messageView = findViewById(R.id.rating_dialog_message)
        scaleContainer = findViewById(R.id.rating_dialog_scale)
        submitButton = findViewById(R.id.rating_dialog_submit)
        closeButton = findViewById(R.id.rating_dialog_close)
        submitButton.isEnabled = false
        submitButton.setOnClickListener { submit() }
        closeButton.setOnClickListener { listener.onDismissed() }
        (ComponentContainer.get<Any>() as CoreComponent).injectRatingDialog(this)
    }

    /**
     * Builds the dialog from the campaign. The subject then emits, on the main thread, true when
     * the campaign data could be read and the dialog can be shown, false otherwise.
     */
    fun setData(payload: ActionCallbackPayload, type: String?, campaignData: String?, shouldShow: PublishSubject<Boolean>) {
        this.payload = payload
        this.campaignType = type
        val ready = try {
            bind(JSONObject(campaignData ?: ""))
            true
        } catch (e: JSONException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
        Handler(Looper.getMainLooper()).post { shouldShow.onNext(ready) }
    }

    private fun bind(data: JSONObject) {
        titleView.text = data.optString("title")
        messageView.text = data.optString("message")
        messageView.visibility = if (data.optString("message").isEmpty()) View.GONE else View.VISIBLE
        submitButton.text = data.optString("submitText", context.getString(R.string.rating_dialog_submit))
        closeButton.text = data.optString("closeText", context.getString(R.string.rating_dialog_close))
        scale = Rating(data.optInt("scoreMin", 1), data.optInt("scoreMax", 5),
                data.optString("scoreMinHint").ifEmpty { null }, data.optString("scoreMaxHint").ifEmpty { null })
        submitAction = data.optJSONObject("submitAction")?.let { action ->
            Action(action.optString("nextAction").ifEmpty { null }?.let { ActionType.valueOf(it) },
                    action.optString("deeplink").ifEmpty { null })
        }
        scaleContainer.removeAllViews()
        when (val ratingType = data.optString("ratingType", "STARS")) {
            "NUMBERS" -> scaleContainer.addView(NumbersRating(context, scale, this))
            "STARS" -> addStars()
            else -> scaleContainer.addView(Smiley(context, RatingTypes.valueOf(ratingType), this))
        }
    }

    private fun addStars() {
        val stars = LinearLayout(context)
        stars.orientation = HORIZONTAL
        val min = scale.scoreMin ?: 1
        val max = scale.scoreMax ?: 5
        for (value in min..max) {
            val star = Star(context)
            star.setText(when (value) {
                min -> scale.scoreMinHint
                max -> scale.scoreMaxHint
                else -> null
            })
            star.setImageClickListener(View.OnClickListener {
                for (i in 0 until stars.childCount) {
                    stars.getChildAt(i).isSelected = min + i <= value
                }
                onRatingSelected(value)
            })
            stars.addView(star)
        }
        scaleContainer.addView(stars)
    }

    override fun onRatingSelected(score: Int) {
        this.score = score
        submitButton.isEnabled = true
    }

    private fun submit() {
        mAnalyticsUtil.track(ANALYTICS_CATEGORY, "InApp_Score_Submitted", buildEvent(true))
        val action = submitAction ?: Action(ActionType.FEEDBACK, null)
        isDismissed = true
        if (action.nextAction == ActionType.FEEDBACK) {
            listener.onFeedbackSubmitted(action, score, scale)
            listener.onDismissed()
        } else {
            listener.onAction(action)
        }
    }

    /**
     * The analytics event of this campaign: campaign id, name and type, the picked score and
     * whether it was submitted.
     */
    fun buildEvent(submitted: Boolean): AnalyticsEvent {
        val event = AnalyticsEvent.create()
        event.params["campaign_id"] = payload?.campaignId
        event.params["campaign_name"] = payload?.campaignName
        event.params["campaign_type"] = campaignType
        event.params["score"] = score.toString()
        event.params["submitted"] = if (submitted) "yes" else "no"
        return event
    }

    private companion object {
        const val ANALYTICS_CATEGORY = "Campaigns - MoEngage"
    }
}
