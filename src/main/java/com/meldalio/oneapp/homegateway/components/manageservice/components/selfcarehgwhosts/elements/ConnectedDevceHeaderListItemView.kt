/*
 * Construction inflates the layout and injects the language service. setHome then fills all four
 * texts from one home detail. The click listener on the action is set separately and is not
 * touched by later setHome calls.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.HomeGatewayComponent
import app.resources.LanguageService
import app.resources.R
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import javax.inject.Inject

/**
 * The head of a home's device list: the home's name, whether its internet is connected or paused
 * (with the action that changes it) and how many devices are connected.
 */
class ConnectedDevceHeaderListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @Inject
    lateinit var mLanguageService: LanguageService

    private val name: TextView
    private val status: TextView
    private val count: TextView
    private val internetAction: TextView

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, R.layout.hgw_hosts_header, this)
        orientation = VERTICAL
        name = findViewById(R.id.hgw_home_name)
        status = findViewById(R.id.hgw_home_status)
        count = findViewById(R.id.hgw_home_connected_count)
        internetAction = findViewById(R.id.hgw_home_internet_action)
    }

    fun setOnInternetClickListener(listener: View.OnClickListener) {
        internetAction.setOnClickListener(listener)
    }

    fun setHome(detail: HgwHomeDetailResponse) {
        name.text = detail.name
        // Any status other than PAUSED, null included, is shown as connected, with the pause
        // action.
        val paused = detail.internetStatus == HgwStatus.PAUSED
        status.text = mLanguageService.t(if (paused) R.string.hgw_internet_paused else R.string.hgw_internet_connected)
        internetAction.text = mLanguageService.t(if (paused) R.string.hgw_resume_internet else R.string.hgw_pause_internet)
        // The count is passed as a format argument to the translated string rather than being
        // joined to it.
        count.text = mLanguageService.t(R.string.hgw_connected_devices_count, detail.connectedDevices)
    }
}
