/*
 * Lists the value-added services of a shared-data detail, one switch each, and forwards every
 * switch change to the presenter. initPresenter hands the activity to the visitor before building
 * the presenter from mServiceBuilder. The presenter then reads getServiceId, drives setLoading,
 * and either fills the list through showSharedDataDetail or reports through showMessage.
 */
package com.meldalio.oneapp.service.components.manageservice.components.manageshareddata

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import app.R
import app.resources.ComponentContainer
import app.resources.ServiceScreenVisitor
import app.resources.ServiceBuilder
import app.resources.SharedDataContract
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedDataDetail
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService

/**
 * The shared data of a service (extra serviceId), opened from its manage screen: the services its
 * data is shared with, each switched on or off here.
 */
class ManageSharedDataActivity : BaseActivity<SharedDataContract.Presenter>(), SharedDataContract.View {

    lateinit var mServiceBuilder: ServiceBuilder

    override fun initPresenter() {
        (ComponentContainer.get() as ServiceScreenVisitor).handle(this)
        setPresenter(mServiceBuilder.createSharedDataPresenter(this))
    }

    override fun setView() {
        setContentView(R.layout.transfer_data_overview)
        setTitle(R.string.shared_data_title)
        findViewById<View>(R.id.transfer_data_button).visibility = View.GONE
    }

    /**
     * !! throws when the activity was started without a serviceId extra.
     */
    override fun getServiceId(): String = intent.getStringExtra("serviceId")!!

    override fun getViewContext(): Context = this

    override fun setLoading(loading: Boolean) {
        findViewById<View>(R.id.transfer_data_loading).visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showSharedDataDetail(detail: SharedDataDetail) {
        findViewById<TextView>(R.id.transfer_data_header).text = detail.name
        val list = findViewById<LinearLayout>(R.id.transfer_data_list)
        // Each call rebuilds the list, so repeated details never stack rows; a null service list
        // leaves the list empty.
        list.removeAllViews()
        for (service in detail.valueAddedServices.orEmpty()) {
            val row = Switch(this)
            row.text = service.name
            // Any state other than ACTIVE shows as off.
            row.isChecked = service.state == ValueAddedService.State.ACTIVE
            // The listener is set after isChecked, so filling in the first state does not reach
            // the presenter.
            row.setOnCheckedChangeListener { _, checked -> mPresenter.onSharedServiceToggled(service, checked) }
            list.addView(row)
        }
    }

    override fun showMessage(message: Int) {
        val text = findViewById<TextView>(R.id.transfer_data_error)
        // Nothing here hides the error again once it is shown.
        text.setText(message)
        text.visibility = View.VISIBLE
    }
}
