/*
 * A bottom-sheet screen for renaming a time rule, acting as the view half of a presenter pair. It
 * reads the rule, home id, product id and extra parameters from its fragment arguments, prefills
 * the name field and writes a description built by ContactDetailsMapper. That mapper takes the
 * rule itself when the rule has no id, and otherwise the level, the first day's times, the day
 * sequences and the device count. Alerts from the alert manager go to this screen's container only
 * between onResume and onPause.
 */
package com.meldalio.oneapp.homegateway.components.timerules.editname

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.core.widgets.AppEditText
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import javax.inject.Inject
import app.resources.AlertContainerDisplay
import app.resources.AlertDisplay
import app.resources.AlertManager
import app.resources.BaseMvpFragment
import app.resources.ComponentContainer
import app.resources.ContactDetailsMapper
import app.resources.Countdown
import app.resources.FormInput
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import shared.R
import app.resources.TimeRuleListPresenter
import app.resources.TimeRuleNameContract

class EditTimeRuleNameFragment : BaseMvpFragment<TimeRuleListPresenter>(), TimeRuleNameContract.TimeRuleNameView {

    @Inject
    lateinit var mAlertManager: AlertManager

    @Inject
    lateinit var mBuilder: HgwComponent

    /**
     * Set in onResume and cleared in onPause, so it is non-null only while the screen is resumed.
     */
    private var alertView: AlertDisplay? = null

    override val isNewTimeRule: Boolean
        get() = timeRule == null || timeRule!!.id == null

    override val isEditMode: Boolean
        get() = timeRule != null && timeRule!!.name != null && timeRule!!.id == null

    /**
     * Throws if the arguments or the home id are missing, unlike extraParams, which may be null.
     */
    override val homeId: String
        get() = arguments?.getString("BaseRuleContract.Extras.HomeId")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.edit_time_rule_layout, container, false)
    }

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // mBuilder is filled by the first injection, so this line must run after it.
        mBuilder.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires a rule argument, and the input is prefilled with the rule's current name.
        view.findViewById<AppEditText>(R.id.input_custom_name).setText(timeRule!!.name)

        val inputNameView = view.findViewById<AppEditText>(R.id.input_custom_name)


        // Hides the soft keyboard for the name input's window as the view is set up.
        val imm = inputNameView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(inputNameView.getWindowToken(), 0)

        // A rule without an id uses the mapper form that takes the whole rule, and a missing
        // device list counts as zero.
        if (timeRule!!.id == null) {
            val deviceCount = timeRule!!.devices?.size
                    ?: 0
            view.findViewById<TextView>(R.id.rule_description).text = ContactDetailsMapper.mapDescription(mLanguageService, timeRule!!, deviceCount)
        } else {
            val deviceCount = if (timeRule!!.devices != null) timeRule!!.devices!!.size else 0
            // Collects each day's sequence as an Int and skips days without one; for example,
            // sequences 1, null and 3 give [1, 3].
            val weekDays = ArrayList<Int>()
            for (day in timeRule!!.days.orEmpty()) {
                if (day.daySequence != null) {
                    weekDays.add(day.daySequence!!.toInt())
                }
            }

            // Only the first day's start and end times go into the text; with no days the
            // description is left as the layout sets it.
            if (timeRule!!.days != null && !timeRule!!.days!!.isEmpty()) {
                view.findViewById<TextView>(R.id.rule_description).text = ContactDetailsMapper.mapDescription(
                        mLanguageService,
                        timeRule!!.level,
                        timeRule!!.days!![0].startTime,
                        timeRule!!.days!![0].endTime,
                        weekDays,
                        deviceCount)
            }
        }
    }

    override fun dismiss() {
        mFragmentCallback.dismissBottomSheet()
    }

    override fun setNavigationOnClickListener(listener: View.OnClickListener) {
        requireView().findViewById<AppFullBottomSheetToolbar>(R.id.toolbar)
                .setNavigationOnClickListener(listener)
    }

    override val productId: String
        get() = arguments?.getString("BaseRuleContract.ProductId")!!


    /**
     * The non-null cast throws when the rule argument is missing, and onViewCreated depends on it
     * being present.
     */
    override val timeRule: TimeRuleDetailResponse
        get() = arguments?.getSerializable("BaseRuleContract.Extras.Rule") as TimeRuleDetailResponse
    override val extraParams: HashMap<String, String>?
        get() = arguments?.getSerializable("BaseRuleContract.ServiceCategory") as HashMap<String, String>?

    override val renameButton: FormInput
        get() = requireView().findViewById<SubmitButton>(R.id.rename_btn) as FormInput

    /**
     * These look up views on each access through requireView, so they throw if called before the
     * view exists or after it is destroyed.
     */
    override val nameField: Countdown
        get() = requireView().findViewById<AppEditText>(R.id.input_custom_name) as Countdown

    override val nameText: String
        get() = requireView().findViewById<AppEditText>(R.id.input_custom_name).value

    override fun onResume() {
        super.onResume()
        val alertContainer = requireView().findViewById<AlertContainerView>(R.id.alertContainer)
        // A new display wraps the container on each resume, so registration always refers to the
        // current view.
        alertView = AlertContainerDisplay(alertContainer)
        mAlertManager.registerDisplay(alertView!!)
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the same display that onResume registered, then drops the reference.
        mAlertManager.unregisterDisplay(alertView!!)
        alertView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This screen shows no loading state, so both calls do nothing.
     */
    override fun showLoading() {}

    override fun hideLoading() {}
}
