package app.resources

import android.view.View
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import java.util.HashMap

/**
 * The name of a time rule: the last step of making a rule, or a rename of a stored one.
 */
interface TimeRuleNameContract {

    interface TimeRuleNameView : BaseView2<TimeRuleListPresenter> {
        val isNewTimeRule: Boolean

        val isEditMode: Boolean

        val homeId: String

        val productId: String

        val timeRule: TimeRuleDetailResponse

        val extraParams: HashMap<String, String>?

        val renameButton: FormInput

        val nameField: Countdown

        val nameText: String

        fun dismiss()

        fun setNavigationOnClickListener(listener: View.OnClickListener)

        fun showLoading()

        fun hideLoading()
    }

    /**
     * Stores the named rule: a new one is created, a stored one changed.
     */
    interface Actions : TimeRuleContracts2.TimeRulePresenterActions<TimeRuleListPresenter>
}
