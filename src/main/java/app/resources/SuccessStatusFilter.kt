/*
 * Predicate that passes only provider stream items with status SUCCESS. loadPaymentProviders uses
 * it to drop error items and items with any other status.
 */
package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.payment.data.entity.PaymentProvider
import io.reactivex.functions.Predicate

object SuccessStatusFilter : Predicate<StreamData<PaymentProvider>> {

    override fun test(paymentProvider: StreamData<PaymentProvider>): Boolean {
        return paymentProvider.status ==StreamData.Status.SUCCESS
    }

}
