/*
 * A list row that wraps one consent, with a holder that keeps the tree depth, parent id,
 * first-in-group flag and the mutable expanded and visible state.
 */
package app.resources

import app.resources.AppResources2.LayoutIds
import app.resources.ConsentItem.ConsentViewHolder
import com.meldalio.oneapp.setting.api.model.Consent

@Suppress("unused")
class ConsentItem(val data: ConsentViewHolder) : ClickableItem<ConsentViewHolder>(data) {
    init {
        setLayout(LayoutIds.SERVICE_CONSENT_ITEM)
    }

    class ConsentViewHolder(val level: Int, val parentId: String?, val consent: Consent, val first: Boolean) {
        var expanded = false
        var visible = true
    }
}
