package app.resources

import app.resources.ncq

object NonNullBooleanPredicate : ncq<Boolean?> {
    override fun test(t: Boolean?): Boolean {
        // Returns the value itself, so only true passes; null throws.
        return t!!
    }
}
