package com.meldalio.oneapp.homegateway.components.timerules.element

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.Bindable
import app.resources.ComponentContainer
import app.resources.HomeGatewayComponent
import app.resources.LanguageService
import app.resources.R
import javax.inject.Inject

/**
 * A stored time rule in the list of rules to apply to a device: its name and description, marked
 * when the rule is on the device already. The divider below it is hidden on the last row.
 */
class TimeRuleItemView(context: Context) : LinearLayout(context), Bindable {

    @Inject
    lateinit var mLanguageService: LanguageService

    @JvmField
    var mDividerView: View

    private val name: TextView
    private val description: TextView
    private val applied: TextView

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, R.layout.time_rule_item_type, this)
        orientation = VERTICAL
        isClickable = true
        name = findViewById(R.id.rule_name)
        description = findViewById(R.id.rule_description)
        applied = findViewById(R.id.rule_applied)
        mDividerView = findViewById(R.id.divider)
    }

    override fun bind(data: Any?) {
        val viewModel = data as? TimeRuleItem.ViewModel ?: return
        name.text = viewModel.response.name
        description.text = viewModel.description
        applied.text = mLanguageService.t(R.string.hgw_rule_applied)
        applied.visibility = if (viewModel.isSaved) View.VISIBLE else View.GONE
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
    }
}
