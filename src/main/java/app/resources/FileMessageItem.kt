/*
 * A list item that wraps a FileItem with the item_file_message layout.
 */
package app.resources

class FileMessageItem(file: FileItem) : BaseItem<FileItem>(file) {
    init {
        setLayoutId(R.layout.item_file_message)
    }
}
