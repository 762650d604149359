package app.resources

/** The state of a file message's transfer. */
enum class DownloadStatus {
    PENDING,
    DOWNLOADING,
    DONE,
    FAILED
}
