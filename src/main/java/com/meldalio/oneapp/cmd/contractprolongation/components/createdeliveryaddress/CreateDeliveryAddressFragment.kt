/*
 * Builds a single text view from cmd_new_address and the extra.serviceId argument, with no fields
 * to fill and no presenter.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.createdeliveryaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.BaseView
import app.resources.R
import com.meldalio.oneapp.core.base.BaseFragment

/**
 * A new delivery address for the service in its arguments (extra.serviceId).
 */
class CreateDeliveryAddressFragment : BaseFragment<BaseView>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                // A missing argument bundle or key hands null to getString as the format argument.
                text = getString(R.string.cmd_new_address, arguments?.getString("extra.serviceId"))
            }

    override fun initPresenter() {}
}
