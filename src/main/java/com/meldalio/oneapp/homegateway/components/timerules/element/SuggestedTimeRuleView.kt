package com.meldalio.oneapp.homegateway.components.timerules.element

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.ContactDetailsMapper
import app.resources.HomeGatewayComponent
import app.resources.LanguageService
import app.resources.R
import com.meldalio.oneapp.homegatewayinterface.data.response.SuggestedTimeRule
import javax.inject.Inject

/**
 * A suggested time rule: its name and when it would be on. Tapping it starts a new rule from it.
 * The divider below it is hidden on the last suggestion.
 */
@SuppressLint("ViewConstructor")
class SuggestedTimeRuleView(context: Context, rule: SuggestedTimeRule, isLast: Boolean) : LinearLayout(context) {

    @Inject
    lateinit var mLanguageService: LanguageService

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, R.layout.hgw_suggested_time_rule, this)
        orientation = VERTICAL
        isClickable = true
        findViewById<TextView>(R.id.rule_name).text = rule.name
        val days = rule.days.orEmpty()
        findViewById<TextView>(R.id.rule_description).text = ContactDetailsMapper.mapDescription(mLanguageService,
                rule.level, days.firstOrNull()?.startTime, days.firstOrNull()?.endTime,
                days.mapNotNull { it.daySequence?.toIntOrNull() }, 0)
        findViewById<View>(R.id.divider).visibility = if (isLast) View.GONE else View.VISIBLE
    }
}
