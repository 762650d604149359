/*
 * List item that wraps threat-website data and uses the threat-website item layout.
 */
package app.resources

class ThreatWebsiteItem(data: ThreatWebsiteItemView.ThreatWebsiteItemData): DataItem<ThreatWebsiteItemView.ThreatWebsiteItemData>(data) {
    init {
        setLayoutRes(ResourceIdGroupFour.threatWebsiteItem)
    }
}
