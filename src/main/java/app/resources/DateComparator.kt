/*
 * Declares a single check telling whether one Date comes before another.
 */
package app.resources

import java.util.Date

interface DateComparator {
    fun isBefore(first: Date, second: Date): Boolean
}
