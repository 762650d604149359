/*
 * Builds one checkbox row for each device of the home and reports which ones are checked.
 * showDevices clears and rebuilds the rows and records each row under its device id, in the order
 * shown. getSelectedDevices reads the checkboxes back from that map. Every checkbox change calls
 * the presenter's onDeviceToggled, refreshDeviceList makes the same call, and the save button
 * calls onSaveClicked. The home id, the rule and the extra parameters come from the fragment's
 * arguments. When canAssign is false, each row is marked disabled and gets no click handler of its
 * own.
 */
package com.meldalio.oneapp.homegateway.components.timerules.selectdevices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.BaseMvpFragment
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.R
import app.resources.TimeRuleContracts
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.homegateway.components.widget.DeviceItemView
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import java.util.HashMap
import javax.inject.Inject

/**
 * Bottom sheet with the devices of the home, to choose the ones a time rule is on.
 */
class SelectDevicesFragment : BaseMvpFragment<TimeRuleContracts.SelectDevicesActions>(), TimeRuleContracts.SelectDevicesView {

    @Inject
    lateinit var mBuilder: HgwComponent

    /**
     * Maps each device id to its row, in display order, and holds only devices that have an id.
     * Every showDevices call empties and refills it.
     */
    private val shown = LinkedHashMap<String, DeviceItemView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.hgw_select_devices_fragment, container, false)

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        mBuilder.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.hgw_devices_title).text = mLanguageService.t(R.string.hgw_rule_choose_devices)
        view.findViewById<TextView>(R.id.save_button).apply {
            text = mLanguageService.t(R.string.hgw_rule_next)
            // Save only notifies the presenter and does not pass the selection along.
            setOnClickListener { mPresenter.onSaveClicked() }
        }
    }

    override fun showDevices(devices: List<Device>, selected: List<String>, canAssign: Boolean) {
        val container = requireView().findViewById<LinearLayout>(R.id.hgw_devices_list)
        // The rows and the map are cleared together, so the map never keeps ids of rows that are
        // no longer in the container.
        container.removeAllViews()
        shown.clear()
        devices.forEachIndexed { i, device ->
            val id = device.id ?: return@forEachIndexed
            // The last flag counts the full list: with three devices only index 2 is last, even if
            // the device at index 2 has no id and is skipped.
            val item = DeviceItemView(viewContext, device, selected.contains(id), i == devices.size - 1)
            item.setDeviceDisabled(!canAssign)
            val checkbox = item.findViewById<AppCheckbox>(R.id.device_checkbox)
            // Any change, whether from a tap on the box or from toggle() after a row tap, calls
            // onDeviceToggled.
            checkbox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, _ -> mPresenter.onDeviceToggled() })
            // Without canAssign the row itself gets no click handler, so tapping the row toggles
            // nothing.
            if (canAssign) {
                item.setOnClickListener { checkbox.toggle() }
            }
            // A repeated id replaces the earlier entry in the map, while both rows stay in the
            // container.
            shown[id] = item
            container.addView(item)
        }
    }

    /**
     * Reads the current checkbox states in display order; for example, rows a, b and c with only b
     * checked give [b].
     */
    override fun getSelectedDevices(): List<String> =
            shown.filter { it.value.findViewById<AppCheckbox>(R.id.device_checkbox).isChecked }.keys.toList()

    override fun setSaveEnabled(enabled: Boolean) {
        requireView().findViewById<TextView>(R.id.save_button).isEnabled = enabled
    }

    override fun showError(message: CharSequence) {
        requireView().findViewById<TextView>(R.id.error_text).apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    override fun dismiss() {
        // Closing goes through the host's callback rather than the fragment itself.
        mFragmentCallback.dismissBottomSheet()
    }

    override fun showLoading() {
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.GONE
    }

    override fun getExtraParams(): HashMap<String, String>? =
            arguments?.getSerializable(TimeRuleContracts.ARG_EXTRA_PARAMS) as HashMap<String, String>?

    override fun getHomeId(): String = arguments?.getString(TimeRuleContracts.ARG_HOME_ID) ?: ""

    override fun getSessionId(): String = arguments?.getString(TimeRuleContracts.ARG_PRODUCT_ID) ?: ""

    /**
     * Null without arguments; isNewTimeRule and isEditMode are both worked out from this value.
     */
    override fun getTimeRule(): TimeRuleDetailResponse? =
            arguments?.getSerializable(TimeRuleContracts.ARG_RULE) as TimeRuleDetailResponse?

    override fun refreshDeviceList() {
        // Makes the same presenter call as a checkbox change.
        mPresenter.onDeviceToggled()
    }

    /**
     * True when no rule was passed or the rule has no id.
     */
    override fun isNewTimeRule(): Boolean = getTimeRule()?.id == null

    /**
     * True only for a rule that has a name but no id, and false when no rule was passed.
     */
    override fun isEditMode(): Boolean = getTimeRule()?.let { it.name != null && it.id == null } ?: false
}
