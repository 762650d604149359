/*
 * Maps verification errors for the resume step. A RetrofitException with status 422 and a non-null
 * error message becomes a BillOtpVerifyException carrying that message. Every other error,
 * including a 422 without a message, is emitted again unchanged through Single.error.
 */
package app.resources

import com.meldalio.oneapp.billing.components.itemizedbill.exception.BillOtpVerifyException
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.data.entity.Pin
import io.reactivex.Single
import io.reactivex.functions.Function

object OtpErrorMapper : Function<Throwable, Single<Pin>?> {
    override fun apply(t: Throwable): Single<Pin>? = if (t is RetrofitException) {
        if (t.response.statusCode == 422) {
            val message = t.errorResponse?.message
            if (message != null) {
                Single.error(BillOtpVerifyException(message))
            } else {
                Single.error(t)
            }
        } else {
            Single.error(t)
        }
    } else {
        Single.error(t)
    }
}
