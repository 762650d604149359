/*
 * Treats a throwable as blacklisted only when it is a RetrofitException whose response code
 * appears in ValidationException.CODE_EXCEPTION_BLACKLIST_FAILED; every other throwable returns
 * false.
 */
package app.resources

import com.meldalio.oneapp.cmdinterface.exception.ValidationException
import com.meldalio.oneapp.core.api.exception.RetrofitException

object BlacklistedErrorPredicate : ErrorPredicate {

    override fun isBlacklisted(e: Throwable): Boolean {
        return if (e is RetrofitException) {
            e.response.code in ValidationException.CODE_EXCEPTION_BLACKLIST_FAILED
        } else {
            false
        }
    }
}
