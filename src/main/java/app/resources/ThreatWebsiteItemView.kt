/*
 * Row view for one threat website. It inflates its layout into itself when constructed, and bind
 * fills in the device name, the URL and an icon that ContactDetailsMapper picks from the website.
 * getCachedView keeps one child-view lookup per id in a map, while bind and setContentPadding look
 * views up again on each call.
 */
package app.resources

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite

class ThreatWebsiteItemView(context: Context) : LinearLayout(context), Bindable {

    private val mComponent = ComponentContainer.get<Any>()

    init {
        View.inflate(context, ResourceIdGroupFour.threatWebsiteItem, this)
    }

    override fun bind(data: Any?) {
        // A null argument casts to null and skips binding, leaving the row as it was; a non-null
        // object of any other type throws ClassCastException.
        val item = data as ThreatWebsiteItemView.ThreatWebsiteItemData?
        if (item != null) {
            val deviceName = item.website.deviceName
            val url = item.website.url
            // The name and the icon are set VISIBLE on every bind, so a reused row that had them
            // hidden shows them again.
            findViewById<TextView>(ResourceIdGroupFive.deviceName).visibility = View.VISIBLE
            findViewById<TextView>(ResourceIdGroupFive.deviceName).text = deviceName
            findViewById<TextView>(ResourceIdGroupFive.textUrl).text = url
            val iconResource = ContactDetailsMapper.mapIconResource(item.website)
            findViewById<ImageView>(ResourceIdGroupFive.icon).setImageResource(iconResource)
            findViewById<ImageView>(ResourceIdGroupFive.icon).visibility = View.VISIBLE
        }
    }

    override fun getItemType(): Int {
        // Every row of this view reports item type 0.
        return 0
    }

    override fun setListener(listener: BaseItem.ItemState) {

    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Padding goes on the inner content layout, not on this LinearLayout itself.
        findViewById<RelativeLayout>(ResourceIdGroupFive.contentLayout).setPadding(left, top, right, bottom)
    }

    private val cachedViews = HashMap<Int, View>()

    /**
     * The row's view with this id, looked up once.
     */
    fun getCachedView(id: Int): View = cachedViews.getOrPut(id) { findViewById(id) }

    class ThreatWebsiteItemData(var website: ThreatWebsite){
        /**
         * Selection flag; each new data object starts as selected.
         */
        private var selected = true
    }
}
