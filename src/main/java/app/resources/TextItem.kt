package app.resources

class TextItem(data: CharSequence) : BaseItem<CharSequence>(data, true) {

    init {
        // Shows the given text with the text item layout.
        setLayout(LayoutIds.TEXT_ITEM)
    }
}
