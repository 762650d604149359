/*
 * Upfront-payment extensions of the four PaymentContract roles: a navigator that adds upfront
 * navigation and launch, a screen whose orderUpfrontPayment CmdUpfrontPaymentPresenter implements,
 * and a presenter-typed view that receives the resulting tariff or error.
 */
package app.resources

import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper
import app.resources.PaymentContract.PaymentDetailsPresenter
import app.resources.PaymentContract.PaymentNavigator
import app.resources.PaymentContract.PaymentPresenter
import app.resources.PaymentContract.PaymentView

internal class CmdUpfrontPaymentContracts {
    internal interface CmdUpfrontNavigator : PaymentNavigator {
        fun navigateToUpfront()
        /**
         * Unlike startPaymentAndFinish, count is a String here and the loyalty points may be null.
         */
        fun startUpfrontPayment(
            paymentMethodType: PaymentMethodType,
            orderId: String,
            cartId: String,
            count: String,
            currency: String,
            returnUrl: String,
            pts: LoyaltyPointsWrapper?,
            alias: String,
            orderName: String,
            returnUrl2: String,
            cancelUrl: String
        )
    }

    internal interface CmdUpfrontScreen : PaymentDetailsPresenter {
        fun orderUpfrontPayment(actionResult: ActionResult?)
    }

    internal interface CmdUpfrontPaymentView : PaymentPresenter {
        val actionResult: ActionResult?
        val cmdHandler: CmdHandler?

        fun setUpfrontEnabled(upfrontEnabled: Boolean)
        fun setContactListener(listener: ContactDisplayView.Listener)
    }

    internal interface CmdUpfrontPresenter : PaymentView {
        val upfrontCartId: String
        /**
         * CmdUpfrontPaymentPresenter applies this with compose() between error handling and
         * subscription, so it sees every tariff or error before showTariff or showUpfrontError.
         */
        val upfrontResult: ConsentStream<TariffData?>
        val isUpfrontEnabled: Boolean
        val upfrontMessage: String

        fun finishUpfront()
        fun showTariff(tariffData: TariffData?)
        fun showUpfrontError(throwable: Throwable?)
    }
}
