/*
 * The kinds of file a FileItem carries: image or document.
 */
package app.resources

enum class FileType {
    IMAGE,
    DOCUMENT
}
