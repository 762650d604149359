package app.resources

import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite

/**
 * Turns what the home gateway's screens show in their toolbars and rows into the forms the views
 * take: a home's name as the toolbar's contact details, a device's category as its icon.
 */
object ContactDetailsMapper {

    /**
     * The toolbar's contact details for a home: its name as the label; null without a name.
     */
    @JvmStatic
    fun map(name: String?): ContactDisplayView.ContactData? = name?.let { HomeContact(it) }

    @JvmStatic
    fun toContactDetails(name: String?): ContactDisplayView.ContactData? = map(name)

    /**
     * The icon of the device a website was reached from: a phone or tablet, a computer, a TV, or a
     * plain device when the gateway does not say.
     */
    @JvmStatic
    fun getIconResource(website: ThreatWebsite): Int = when (website.deviceType) {
        DeviceCategory.SMARTPHONE, DeviceCategory.TABLET -> R.drawable.hgw_device_phone
        DeviceCategory.COMPUTER -> R.drawable.hgw_device_computer
        DeviceCategory.TV, DeviceCategory.GAME_CONSOLE -> R.drawable.hgw_device_tv
        else -> R.drawable.hgw_device_other
    }

    @JvmStatic
    fun mapIconResource(website: ThreatWebsite): Int = getIconResource(website)

    /**
     * A home shown by its name alone: no number, icon or contact-book entry.
     */
    private class HomeContact(private val name: String) : ContactDisplayView.ContactData {
        override fun getLabel(): String = name
        override fun getPhoneNumber(): String? = null
        override fun getIconResId(): Int? = null
        override fun getFormattedName(nameFormatter: NameFormatter?): String = name
        override fun getBundleResId(): Int? = null
        override fun getCategoryIconResId(): Int? = null
        override fun hideContactBookInformation(): Boolean = true
    }
}
