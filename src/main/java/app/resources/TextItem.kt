/*
 * A list item that shows text using the text-item layout.
 */
package app.resources

class TextItem(data: CharSequence) : BaseItem<CharSequence>(data, true) {

    init {
        setLayoutId(LayoutIds.TEXT_ITEM)
    }
}
