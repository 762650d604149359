package app.resources

/**
 * The times of day ("HH:mm" or "HH:mm:ss") and the days of a business-call rule.
 */
object TimeUtils {

    /** The hour and minute of the time. */
    fun parseTime(time: String?): Pair<Int, Int> {
        val parts = time!!.split(":")
        return Pair(parts[0].toInt(), parts[1].toInt())
    }

    /** Whether the rule's days (their str values) hold the day. */
    fun isDaySelected(day: Weekday, selectedDays: List<String>?): Boolean {
        return selectedDays?.contains(day.str) == true
    }

    /** Whether the start time comes before the end time. */
    fun isValidTimeRange(startTime: String, endTime: String): Boolean {
        val start = parseTime(startTime)
        val end = parseTime(endTime)
        return start.first * 60 + start.second < end.first * 60 + end.second
    }
}
