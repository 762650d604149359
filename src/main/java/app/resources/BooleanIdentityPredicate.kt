/*
 * Filters a stream by using each element, cast to Boolean, as its own verdict.
 */
package app.resources

import io.reactivex.functions.Predicate

internal object BooleanIdentityPredicate : Predicate<Any> {
    override fun test(value: Any): Boolean {
        return value as Boolean
    }
}
