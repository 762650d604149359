/*
 * Inflates one row's layout and injects its language service once, in init, so bind can refill the
 * same views from any ThreatWebsite: device name, address, icon and the translated allow label.
 */
package app.resources

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite
import javax.inject.Inject

/**
 * A website the home gateway restricted: the device that asked for it, its address and the
 * device's icon, with the button that allows it.
 */
class RestrictedWebsiteItemView(context: Context) : LinearLayout(context), Bindable {

    @Inject
    lateinit var mLanguageService: LanguageService

    init {
        orientation = VERTICAL
        // Inflating first gives bind and setContentPadding the children that their lookups need.
        View.inflate(context, ResourceIdGroupFour.threatWebsiteListItem, this)
        (ComponentContainer.get<Any>() as HomeGatewayComponent).inject(this)
    }

    override fun bind(data: Any?) {
        // Null or any other type returns early and keeps whatever the row showed before.
        val website = data as? ThreatWebsite ?: return
        findViewById<TextView>(ResourceIdGroupFive.deviceName).text = website.deviceName
        findViewById<TextView>(ResourceIdGroupFive.textUrl).text = website.url
        findViewById<ImageView>(ResourceIdGroupFive.icon).setImageResource(ContactDetailsMapper.getIconResource(website))
        findViewById<TextView>(R.id.btn_allow).text = mLanguageService.t(R.string.hgw_internet_security_allow)
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Padding goes to the inner content layout, not to the row itself.
        findViewById<View>(ResourceIdGroupFive.contentLayout).setPadding(left, top, right, bottom)
    }
}
