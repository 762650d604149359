/*
 * Renders the header row of a restricted websites list, showing the allowed or the blocked tab
 * title depending on the bound state. The subtext is shown only for the blocked case. Padding and
 * item state calls are ignored, and the view type is always 0.
 */
package com.meldalio.oneapp.homegateway.components.internetsecurity.elements

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.BaseItem
import app.resources.Bindable
import app.resources.ComponentContainer
import app.resources.HomeGatewayComponent
import app.resources.LanguageService
import app.R
import javax.inject.Inject

class RestrictedWebsiteHeaderItemView(context: Context) : LinearLayout(context), Bindable {
    @Inject
    lateinit var mLanguageService: LanguageService

    class RestrictedWebsiteState(val isAllowed: Boolean)

    init {
        inflate(context, R.layout.hgw_restricted_websites_header_list_layout, this)
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    override fun setContentPadding(startPadding: Int, topPadding: Int, endPadding: Int, bottomPadding: Int) {
        // no-op
    }

    override fun setItemState(itemState: BaseItem.ItemState?) {
        // no-op
    }

    override fun bind(data: Any?) {
        // Null data throws at the !!, and data of another type throws ClassCastException, so
        // callers must pass a RestrictedWebsiteState.
        if ((data as RestrictedWebsiteState?)?.isAllowed!!) {
            findViewById<TextView>(R.id.text).text =
                mLanguageService.t(R.string.hgw_manage_internet_security_restricted_websites_tab_allowed)
            findViewById<TextView>(R.id.subtext).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.text).text =
                mLanguageService.t(R.string.hgw_manage_internet_security_restricted_websites_tab_blocked)
            findViewById<TextView>(R.id.subtext).visibility = View.VISIBLE
        }
    }

    override fun getViewType(): Int {
        return 0
    }
}
