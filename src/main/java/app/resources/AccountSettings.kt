package app.resources

/**
 * The marketing SDK's settings for this installation, as kept in its local storage: whether the
 * SDK is enabled and whether the user opted out of push notifications.
 */
class AccountSettings(val isSdkEnabled: Boolean, val isPushOptedOut: Boolean)
