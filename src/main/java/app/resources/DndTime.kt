package app.resources

// Start and end times are in HHmm form; -1, [0,0] or equal start and end mean no DND window
data class DndTime(
    val startTime: Long,
    val endTime: Long,
)
