/*
 * Abstract navigator that turns payment-flow requests into card views and Android screens. It
 * builds nothing itself: views and Intents come from the PaymentConfig in paymentBuilder, support
 * Intents come from the MenuIntentFactory in eventTracker, and mContext launches them. Subclasses
 * supply purpose, cart ids and the payment view kind, which are read afresh on each call. Several
 * start methods push a two-screen stack in which the support screen, flagged CLEAR_TOP, sits under
 * the payment screen, so Back from the payment screen lands there.
 */
package app.resources

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.core.data.entity.Money
import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings
import pl.przelewy24.p24lib.transfer.TransferActivity
import pl.przelewy24.p24lib.transfer.direct.TrnDirectParams

internal abstract class BasePaymentNavigator(context: Context?, paymentSettings: IPaymentSettings, paymentBuilder: PaymentConfig, eventTracker: MenuIntentFactory) :
    BaseRouter(context), PaymentContract.PaymentNavigator {
    val paymentSettings: IPaymentSettings
    val paymentBuilder: PaymentConfig
    val eventTracker: MenuIntentFactory
    /**
     * These are subclass hooks. purpose goes to the last-method, credit-card and pay-by-link
     * cards, getCartIds goes to the first two, and getPaymentView goes only to the method
     * selector.
     */
    abstract fun getCartIds(): ArrayList<String>
    abstract val purpose: String
    abstract fun getPaymentView(): PaymentMethodContract2.MethodsViewContract.Kind

    init {
        this.paymentSettings = paymentSettings
        this.paymentBuilder = paymentBuilder
        this.eventTracker = eventTracker
    }

    override fun showPaymentMethodSelector(
        limit: Int, paymentAmount: Number?, closeOnClick: Boolean, mappingKey: String?, menuAnalyticsTrackingEvents: AnalyticsEvent
    ): PaymentCardView? {
        return paymentBuilder.providePaymentMethodSelector(mContext, mappingKey, getPaymentView(), limit, paymentAmount, closeOnClick, menuAnalyticsTrackingEvents) as PaymentCardView
    }

    override fun showLastPaymentMethodCard(limit: Int, paymentAmount: Double?, mappingKey: String?): PaymentCardView? {
        val menuAnalyticsTrackingEvents = AnalyticsEvent.create()
        // The count parameter is added only for a nonzero limit, so limit 3 records count "3"
        // while limit 0 records none; price is put afterwards even when paymentAmount is null.
        if (limit != 0) {
            menuAnalyticsTrackingEvents.parameters.put("count", limit.toString())
        }
        return paymentBuilder.provideLastPaymentMethod(mContext, purpose, getCartIds(), menuAnalyticsTrackingEvents.apply { parameters.put("price", paymentAmount) }, mappingKey) as PaymentCardView
    }

    /**
     * Unlike showLastPaymentMethodCard, this writes count and price into the caller's event
     * object, so the caller sees those parameters afterwards.
     */
    override fun showCreditCardSelector(limit: Int, paymentAmount: Double?, mappingKey: String?, menuAnalyticsTrackingEvents: AnalyticsEvent): PaymentCardView? {
        if (limit != 0) {
            menuAnalyticsTrackingEvents.parameters.put("count", limit.toString())
        }
        return paymentBuilder.provideCreditCardSelector(
            mContext,
            purpose,
            getCartIds(),
            menuAnalyticsTrackingEvents.apply { parameters.put("price", paymentAmount) },
            mappingKey
        ) as PaymentCardView
    }

    override fun showPayByLinkEmailCard(): PaymentCardView? {
        return paymentBuilder.providePayByLinkEmailCardView(mContext, purpose) as PaymentCardView
    }

    override fun startPaymentOverview(list: List<BillItem>, paymentAmount: Money) {
        val paymentOverviewIntent: Intent = paymentBuilder.createPaymentOverviewIntent(mContext, list, paymentAmount)
        mContext.startActivity(paymentOverviewIntent)
    }

    override fun startPaymentSummary(list: List<BillItem>, paymentAmount: Money) {
        val paymentSummaryIntent: Intent = paymentBuilder.createPaymentSummaryIntent(mContext, list, paymentAmount)
        mContext.startActivity(paymentSummaryIntent)
    }

    override fun startPaymentActivities(cartId: String) {
        // startActivities makes the last Intent the visible one; CLEAR_TOP on the support Intent
        // removes whatever sits above an existing copy of it in the task.
        mContext.startActivities(
            arrayOf(
                eventTracker.createSupportIntent(mContext, true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                paymentBuilder.createPaymentActivityIntent(mContext, cartId)
            )
        )
    }

    override fun startPaymentActivitiesWithCart(cartId: String) {
        mContext.startActivities(
            arrayOf(
                eventTracker.createSupportIntent(mContext, true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                paymentBuilder.createCartPaymentIntent(mContext, cartId)
            )
        )
    }

    override fun startPaymentAndFinish(
        paymentMethodType: PaymentMethodType,
        paymentMethodId: String,
        cartId: String,
        count: Int,
        title: String,
        description: String,
        currency: String,
        pts: LoyaltyPointsWrapper
    ) {
        // The payment screen is started before the current one closes; mContext must be an
        // Activity or the cast below throws ClassCastException.
        mContext.startActivity(
            paymentBuilder.createPaymentIntent(
                mContext,
                paymentMethodType,
                paymentMethodId,
                cartId,
                count,
                title,
                description,
                currency,
                pts
            )
        )
        (mContext as Activity).finish()
    }

    override fun startTrnDirect(params: TrnDirectParams) {
        // The Intent is built from the application context, but it is launched through the
        // Activity so that the result returns to it.
        val intent = TransferActivity.getIntentForTrnDirect(mContext.applicationContext, params)
        // 100 is the request code under which the transfer result comes back
        (mContext as Activity).startActivityForResult(intent, 100)
    }

    /**
     * Each read builds a new ErrorDispatcher bound to mContext, naming
     * PaymentFeedbackErrorActivity as the error screen.
     */
    override val providerKey: ErrorDispatcher
        get() = ErrorDispatcher(
            mContext, ErrorDispatcher.ActivityErrorHandler(
                PaymentFeedbackErrorActivity::class.java, null
            )
        )

    override fun navigateToStart() {
        // This is the same two-screen stack as startPaymentActivities, topped by the builder's
        // start screen instead of a cart payment.
        mContext.startActivities(
            arrayOf(
                eventTracker.createSupportIntent(mContext, true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                paymentBuilder.createStartIntent(mContext)
            )
        )
    }
}
