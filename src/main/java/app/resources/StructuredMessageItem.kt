/*
 * Binds a StructuredMessage to a list item using the item_quick_reply layout.
 */
package app.resources

internal class StructuredMessageItem(item: StructuredMessage) : BindableItem<StructuredMessage>(item, R.layout.item_quick_reply)
