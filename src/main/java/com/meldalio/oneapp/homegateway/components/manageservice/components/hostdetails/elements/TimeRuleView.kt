package com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.HomeGatewayComponent
import app.resources.LanguageService
import app.resources.R
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import javax.inject.Inject

/**
 * A time rule that applies to a device, in the device's details: the rule's name and when it
 * holds, the days that share a period listed before it ("Mon, Tue 22:00–06:00").
 */
class TimeRuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @Inject
    lateinit var mLanguageService: LanguageService

    private val name: TextView
    private val schedule: TextView

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, R.layout.hgw_time_rule_view, this)
        orientation = VERTICAL
        name = findViewById(R.id.hgw_time_rule_name)
        schedule = findViewById(R.id.hgw_time_rule_schedule)
    }

    fun setTimeRule(rule: TimeRuleDetailResponse) {
        name.text = rule.name
        // Periods keep the order of their first day; the days of one period keep theirs.
        val periods = LinkedHashMap<String, MutableList<String>>()
        for (day in rule.days.orEmpty()) {
            val period = mLanguageService.t(R.string.hgw_time_rule_period, day.startTime ?: "", day.endTime ?: "").toString()
            periods.getOrPut(period) { ArrayList() }.add(dayName(day.daySequence))
        }
        schedule.text = periods.entries.joinToString("; ") { (period, days) -> days.joinToString(", ") + " " + period }
    }

    /**
     * The short name of a day given by its number in the week, 1 for Monday to 7 for Sunday.
     */
    private fun dayName(sequence: String?): String {
        val index = sequence?.toIntOrNull()
        return if (index != null && index in 1..DAYS.size) mLanguageService.t(DAYS[index - 1]).toString() else sequence ?: ""
    }

    companion object {
        private val DAYS = intArrayOf(R.string.hgw_day_1, R.string.hgw_day_2, R.string.hgw_day_3, R.string.hgw_day_4,
                R.string.hgw_day_5, R.string.hgw_day_6, R.string.hgw_day_7)
    }
}
