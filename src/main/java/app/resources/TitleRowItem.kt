/*
 * Wraps a title string as a list item using the title row layout.
 */
package app.resources

class TitleRowItem(title: String) : BaseItem<String>(title, true) {

    init {
        setLayoutId(LayoutIds.TITLE_ROW)
    }
}
