package app.resources

import com.meldalio.oneapp.billing.components.itemizedbill.exception.BillOtpVerifyException
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.data.entity.Pin
import app.resources.nbx
import app.resources.nco

/**
 * A 422 that carries a server message becomes BillOtpVerifyException, so the message can be shown.
 * Every other error passes through unchanged.
 */
object OtpErrorMapper : nco<Throwable, nbx<Pin>?> {
    override fun apply(t: Throwable): nbx<Pin>? = if (t is RetrofitException) {
        if (t.response.code == 422) {
            val message = t.errorResponse?.message
            if (message != null) {
                nbx.ॱ(BillOtpVerifyException(message))
            } else {
                null
            }
        } else {
            nbx.ॱ(t)
        }
    } else {
        nbx.ॱ(t)
    }
}
