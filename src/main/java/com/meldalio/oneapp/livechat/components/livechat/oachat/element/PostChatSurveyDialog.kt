package com.meldalio.oneapp.livechat.components.livechat.oachat.element

import android.content.Context
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ErrorLogger
import app.resources.LanguageService
import app.resources.R
import app.resources.SurveyData
import com.meldalio.oneapp.livechatinterface.oachat.ISurveyDialogActions
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * The post-chat survey as the content of a dialog: its question, its answers to tick and a button
 * that hands the ticked answers to the actions.
 */
class PostChatSurveyDialog(context: Context, private val languageService: LanguageService, private val actions: ISurveyDialogActions)
    : LinearLayout(context) {

    private val answers = ArrayList<CheckBox>()

    init {
        orientation = VERTICAL
    }

    /** Shows the survey, then tells ready that it can be shown once the screen listens to it. */
    fun setData(survey: SurveyData, index: Int, title: String, ready: PublishSubject<Boolean>) {
        removeAllViews()
        answers.clear()
        addView(TextView(context).apply { text = title })
        for (option in survey.options) {
            val answer = CheckBox(context).apply { text = option }
            answers.add(answer)
            addView(answer)
        }
        addView(Button(context).apply {
            text = languageService.t(R.string.chat__survey_submit)
            setOnClickListener { actions.submitPostChatSurvey(answers.filter { it.isChecked }.map { it.text.toString() }) }
        })
        // The screen subscribes to ready on the io scheduler after handing it over.
        Schedulers.io().scheduleDirect {
            val deadline = System.nanoTime() + 5_000_000_000L
            while (!ready.hasObservers() && System.nanoTime() < deadline) {
                Thread.yield()
            }
            ready.onNext(true)
        }
    }

    companion object {
        @JvmStatic
        fun onSurveyDismissed() {
            ErrorLogger.log("OAChat: post-chat survey dismissed")
        }
    }
}
