package resources

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats times of the marketing SDK's stored messages.
 */
object DateUtils {

    /**
     * ISO 8601 in UTC with milliseconds, e.g. "2020-01-31T12:00:00.000Z".
     */
    @JvmStatic
    fun formatIso8601(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }
}
