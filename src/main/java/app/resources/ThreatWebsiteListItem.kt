/*
 * List item that wraps threat-website list data and uses the threat-website list-item layout.
 */
package app.resources

class ThreatWebsiteListItem(item: ThreatWebsiteListItemView.ThreatWebsiteListItemData): DataItem<ThreatWebsiteListItemView.ThreatWebsiteListItemData>(item) {
    init {
        setLayoutRes(ResourceIdGroupFour.threatWebsiteListItem)
    }
}
