package app.resources

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import javax.inject.Inject

/**
 * A time rule in the list of a home's rules: its name, and when it is on and for how many devices.
 */
class TimeRuleListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @Inject
    lateinit var mLanguageService: LanguageService

    private val name: TextView
    private val description: TextView

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, R.layout.hgw_time_rule_list_item, this)
        orientation = VERTICAL
        isClickable = true
        name = findViewById(R.id.rule_name)
        description = findViewById(R.id.rule_description)
    }

    fun setRule(rule: TimeRuleDetailResponse) {
        name.text = rule.name
        description.text = ContactDetailsMapper.mapDescription(mLanguageService, rule, rule.devices?.size ?: 0)
    }
}
