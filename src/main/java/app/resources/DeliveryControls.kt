/*
 * Holds per-campaign delivery limits. showDelay offsets the show alarm, and shouldShowOffline
 * gates offline display.
 */
package app.resources

data class DeliveryControls(
    val maxShowCount: Long,
    val showDelay: Long,
    val minimumDelay: Long,
    val shouldShowOffline: Boolean,
    val maxSyncDelay: Long,
    val priority: Long,
    val shouldIgnoreDnd: Boolean
)
