package com.meldalio.oneapp.homegateway.components.timerules.element

import app.resources.BaseItem
import app.resources.R
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse

/**
 * A stored time rule in the list of rules to apply to a device, drawn by [TimeRuleItemView].
 */
class TimeRuleItem(viewModel: ViewModel) : BaseItem<TimeRuleItem.ViewModel>(viewModel, true) {

    init {
        layoutId = R.layout.time_rule_item_type
    }

    /**
     * The rule, its description and whether it is on the device already (isSaved).
     */
    class ViewModel(val response: TimeRuleDetailResponse, val description: CharSequence, val isSaved: Boolean)
}
