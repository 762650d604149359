/*
 * Groups one sync's global delay, DND window and mutable list of trigger campaigns.
 */
package app.resources

data class SyncData(
    val globalDelay: Long,
    val dndTime: DndTime,
    val campaigns: MutableList<TriggerCampaign>
)
