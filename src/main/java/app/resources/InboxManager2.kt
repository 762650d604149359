package app.resources

/**
 * The push module's inbox manager: holds the storage that campaigns are added to the inbox through.
 */
class InboxManager2(val storage: InboxStorageImpl, val sdkConfig: SdkConfig)
