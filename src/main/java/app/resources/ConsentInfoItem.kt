/*
 * A clickable consent-information list item whose layout, clickability and label are fixed at
 * construction; it optionally carries a subtitle and only stores the visibility flag it is given.
 */
package app.resources

import app.resources.AppResources2.ItemStrings
import app.resources.AppResources2.LayoutIds

@Suppress("unused")
class ConsentInfoItem(data: ItemData) : ClickableItem<ItemData>(data) {

    @JvmField
    var subtitle: String? = null

    init {
        setLayout(LayoutIds.CONSENT_INFO_ITEM)
        clickable = true
        setLabel(ItemStrings.LABEL)
    }

    constructor(data: ItemData, subtitle: String?) : this(data) {
        if (subtitle != null) {
            this.subtitle = subtitle
        }
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }
}
