/*
 * Rebuilds its children on every bind: a translated heading, then one RestrictedWebsiteItemView
 * per ThreatWebsite in list order, so the list shows nothing at all when there are no websites.
 */
package app.resources

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite
import javax.inject.Inject

/**
 * The websites the home gateway restricted, under the blocked heading: one row each.
 */
class RestrictedWebsiteListView(context: Context) : LinearLayout(context), Bindable {

    @Inject
    lateinit var mLanguageService: LanguageService

    init {
        orientation = VERTICAL
        (ComponentContainer.get<Any>() as HomeGatewayComponent).inject(this)
    }

    override fun bind(data: Any?) {
        // Clearing first means that a null, non-list or empty input leaves the view empty instead
        // of showing the previous websites.
        removeAllViews()
        // Elements that are not ThreatWebsite are dropped, so [site, null, site] gives two rows.
        val websites = (data as? List<*>)?.filterIsInstance<ThreatWebsite>() ?: return
        if (websites.isEmpty()) {
            return
        }
        val heading = TextView(context)
        heading.text = mLanguageService.t(R.string.hgw_manage_internet_security_restricted_websites_tab_blocked)
        addView(heading)
        websites.forEach { website ->
            val row = RestrictedWebsiteItemView(context)
            row.bind(website)
            addView(row)
        }
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
    }
}
