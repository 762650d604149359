/*
 * Lists a home's devices so the user can switch safe surfing on or off per device and then save
 * the choice. initPresenter injects dependencies, binds the view to its presenter through mBuilder
 * and creates the adapter. onCreate attaches that adapter, shows the home's contact details, asks
 * the presenter to load data and wires the buttons. The presenter then calls back into setLoading,
 * showItems, setItems, updateDevicesSelected and setSaveEnabled. Each switch toggle goes to the
 * presenter through DeviceAdapter. Pressing save locks every switch by rebinding all rows.
 */
package com.meldalio.oneapp.homegateway.components.safesurfing.managesafesurfing

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.BaseItem
import app.resources.BaseItemAdapter
import app.resources.CapabilityMapper
import app.resources.ComponentContainer
import app.resources.ContactDetailsMapper
import app.resources.CoreR
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.HomeGatewayR
import app.resources.ItemListAdapter
import app.resources.ManageSafeSurfingContract
import app.resources.SafeSurfingDeviceView
import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppRecycler
import com.meldalio.oneapp.core.widgets.AppSwitch
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.homegatewayinterface.base.BaseHgwActivity
import javax.inject.Inject

class ManageSafeSurfingActivity : BaseHgwActivity<ManageSafeSurfingContract.Presenter>(), ManageSafeSurfingContract.View {

    /**
     * Created in initPresenter; while it is null, the list operations below do nothing.
     */
    private var adapter : ItemListAdapter? = null

    /**
     * Changed only by updateDevicesSelected; it decides whether the select button starts selection
     * or goes to management.
     */
    private var devicesSelected : Boolean = false

    // Device switches are locked once saving has started
    private var switchesEnabled : Boolean = true

    /**
     * homes is looked up by the home id taken from the intent.
     */
    @Inject
    lateinit var mHgwDataManager : CapabilityMapper

    @Inject
    lateinit var mBuilder : IHomeGatewayBuilder

    override fun setView() {
        setContentView(HomeGatewayR.layout.activity_manage_safe_surfing)
    }

    /**
     * The injected mBuilder is cast to HgwComponent, so any other implementation throws a
     * ClassCastException here.
     */
    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        (mBuilder as HgwComponent).bindManageSafeSurfingView(this)
        // DeviceAdapter is an inner class, so it reads switchesEnabled and mPresenter from this
        // activity.
        val itemFactory = DeviceAdapter(viewContext)
        adapter = ItemListAdapter(itemFactory)
    }

    public override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        (findViewById<AppRecycler>(HomeGatewayR.id.recycler_view)).setAdapter(adapter)
        (findViewById<AppRecycler>(HomeGatewayR.id.recycler_view)).layoutManager = LinearLayoutManager(this)
        // A missing home id extra, or a home absent from homes, throws at the non-null assertions.
        val serviceResponse = mHgwDataManager.homes[getHomeId()!!]
        val details = ContactDetailsMapper.map(serviceResponse!!.name)
        (toolbar as ServiceDetailsToolbar).setupContactDetails(details)
        mPresenter.loadData()
        findViewById<AppButton>(HomeGatewayR.id.btn_select_devices).setOnClickListener {
            if  (!devicesSelected) {            
                mPresenter.onSelectDevices()
            }
            else {
                mPresenter.onManageClicked()
            }
        }
        (findViewById<TextView>(HomeGatewayR.id.text_info)).setOnClickListener {
            mPresenter.onInfoClicked()
        }
        // Save starts disabled; the only way to enable it is the presenter calling setSaveEnabled.
        findViewById<AppButton>(HomeGatewayR.id.btn_save).setEnabled(false)
        (findViewById<AppButton>(HomeGatewayR.id.btn_save)).setOnClickListener {
            (findViewById<AppButton>(HomeGatewayR.id.btn_save)).setLoading(true)
            findViewById<AppButton>(HomeGatewayR.id.btn_save).setEnabled(false)
            // notifyDataSetChanged makes every visible row bind again and pick up the disabled
            // switch state.
            switchesEnabled = false
            adapter?.notifyDataSetChanged()
            mPresenter.onSaveClicked()
        }
    }

    /**
     * true sets the button label to "deselect", false to "select".
     */
    override fun updateDevicesSelected(selected : Boolean) {
        devicesSelected = selected
        if (selected) {
            (findViewById<AppButton>(HomeGatewayR.id.btn_select_devices)).text = mLanguageService.translate(HomeGatewayR.string.deselect_devices_label)
        }
        else {
            (findViewById<AppButton>(HomeGatewayR.id.btn_select_devices)).text = mLanguageService.translate(HomeGatewayR.string.select_devices_label)
        }
    }

    /**
     * The adapter is emptied and refreshed first, so the new items replace the old ones instead of
     * being added to them.
     */
    override fun setItems(items : List<BaseItem<*>>) {
        if (adapter != null) {
            adapter!!.items.clear()
            adapter!!.notifyDataSetChanged()
        }
        adapter?.addItems(items, true)
    }

    override fun getHomeId() : String? {
        // Returns null when the extra is missing; onCreate asserts that it is present.
        return getIntent().getStringExtra("ManageSafeSurfingContract.HgwDevice")
    }

    override fun getProductId() : String {
        // Throws if the product id extra is missing.
        return getIntent().getStringExtra("ManageSafeSurfingContract.ProductId")!!
    }

    override fun clearItems() {
        if (adapter != null) {
            adapter!!.items.clear()
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun setLoading(loading : Boolean) {
        // While loading, both the list and the empty-state container are hidden and only the
        // progress bar shows.
        findViewById<View>(HomeGatewayR.id.container).setVisibility(if (!loading) View.VISIBLE else View.GONE)
        if (loading) {
            findViewById<View>(HomeGatewayR.id.container_empty).setVisibility(View.GONE)
        }
        (toolbar as ServiceDetailsToolbar).setIcon(HomeGatewayR.drawable.ic_toolbar_options)
        (toolbar as ServiceDetailsToolbar).setOptionsClickListener(View.OnClickListener {
            // The options icon starts selection mode. The listener is set again on every call,
            // which replaces the previous one.
            mPresenter.onSelectionModeChanged(true)
        })
        (toolbar as ServiceDetailsToolbar).showOptions = !loading
        ((toolbar as ServiceDetailsToolbar).findCachedView(CoreR.id.options_icon) as ImageView).setVisibility(if (!loading) View.VISIBLE else View.INVISIBLE)
        // The options icon is made INVISIBLE, not GONE, so it keeps its space in the toolbar.
        findViewById<View>(HomeGatewayR.id.progress_bar).setVisibility(if (!loading) View.GONE else View.VISIBLE)
    }

    override fun showItems(items : List<BaseItem<*>>) {
        // An empty list shows the empty-state container and adds nothing. Unlike setItems, this
        // method does not clear the adapter itself.
        var empty = items.isEmpty()
        findViewById<View>(HomeGatewayR.id.container).setVisibility(if (!empty) View.VISIBLE else View.GONE)
        findViewById<View>(HomeGatewayR.id.container_empty).setVisibility(if (!empty) View.GONE else View.VISIBLE)
        if (!empty) {
            adapter?.addItems(items, true)
        }
    }

    override fun showDialog(fragment : BaseDialogFragment<*>) {
        val manager = supportFragmentManager
        if (manager != null) {
            fragment.show(manager, "ManageSafeSurfingActivity")
        }
    }

    override fun close() {
        finish()
    }

    override fun setSaveEnabled(enabled : Boolean) {
        findViewById<View>(HomeGatewayR.id.btn_save).setEnabled(enabled)
    }

    /**
     * Builds rows for the device list. Safe surfing device rows get a SafeSurfingDeviceView; every
     * other type goes to the base adapter.
     */
    inner class DeviceAdapter : BaseItemAdapter {

        constructor(context : Context) : super(context) {
        }

        override fun createItemView(context : Context, viewStyle : BaseItem.ViewStyle, type : Int) : View {
            // The layout resource id itself is used as the view type.
            return if ((HomeGatewayR.layout.item_safe_surfing_device == type)) {
                SafeSurfingDeviceView(context)
            }
            else {
                super.createItemView(context, viewStyle, type)
            }
        }

        override fun bindItemView(item : View, baseItem : BaseItem<*>?) {
            super.bindItemView(item, baseItem)
            if (baseItem == null) {
                return
            }
            // The old listener is removed before setChecked, so a recycled row does not report the
            // new checked state to the presenter as a user toggle for its previous device.
            if (HomeGatewayR.layout.item_safe_surfing_device == baseItem.viewType) {
                val itemView = item as SafeSurfingDeviceView
                val row = baseItem.viewModel as SafeSurfingDeviceView.ViewModel
                // Every row except the last shows a divider.
                val showDivider = !baseItem.isLastItem
                (itemView.findCachedView(HomeGatewayR.id.divider).setVisibility(if (showDivider) View.VISIBLE else View.GONE))
                (itemView.findCachedView(HomeGatewayR.id.activate_switch) as AppSwitch).setEnabled(switchesEnabled)
                (itemView.findCachedView(HomeGatewayR.id.activate_switch) as AppSwitch).setOnCheckedChangeListener(null)
                (itemView.findCachedView(HomeGatewayR.id.activate_switch) as AppSwitch).setChecked(row.checked)
                (itemView.findCachedView(HomeGatewayR.id.activate_switch) as AppSwitch).setOnCheckedChangeListener { _, checked ->
                    row.checked = checked
                    // row.checked is updated before the presenter is told, so rebinding the row
                    // keeps the user's choice.
                    mPresenter.onDeviceChecked(row.device, checked)
                }
            }
        }
    }
}
