/*
 * Consumer that ignores the emitted value and, on each emission, calls
 * PaymentMethodPresenterImpl.sendPaymentNonce with the presenter and request wrapper given at
 * construction.
 */
package app.resources

import com.braintreepayments.api.models.PaymentMethodNonce
import com.meldalio.oneapp.payment.data.entity.PaymentMethodRequestWrapper
import io.reactivex.functions.Consumer

class PaymentNonceCallback<T>(private val wrapper: PaymentMethodRequestWrapper,
                              private val presenter: PaymentMethodPresenterImpl,
                              private val nonce: PaymentMethodNonce) : Consumer<T> {

    override fun accept(t: T) {
        PaymentMethodPresenterImpl.sendPaymentNonce(presenter, wrapper)
    }
}
