/*
 * Exception carrying an optional numeric code and message, plus companion constants that group
 * known error codes for credit-check, out-of-stock, not-found and blacklist outcomes.
 */
package com.meldalio.oneapp.cmdinterface.exception

import com.meldalio.oneapp.core.utils.exceptions.ExplicitException

class ValidationException(code: Int?, message: String?) : ExplicitException(code, message) {
    companion object {
        val CODE_EXCEPTION_CREDIT_CHECK = arrayOf("9100113", "9101113", "9103113", "9106113")
        val CODE_EXCEPTION_OUT_OF_STOCK = 9106114
        val CODE_EXCEPTION_NOT_FOUND = "404"
        val CODE_EXCEPTION_BLACKLIST_FAILED = arrayOf("9307115", "9307112")
    }
}
