/*
 * Passes only true values; used to filter permission results before downloading.
 */
package app.resources

import io.reactivex.functions.Predicate

object NonNullBooleanPredicate : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return t!!
    }
}
