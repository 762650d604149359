/*
 * Runs the upfront payment of a placed order. onCreate injects, registers this activity with the
 * screen object held in presenter, and asks it to order with the EXTRA_ORDER result. The callbacks
 * then show the order and device line, list the provider's saved cards and end in
 * proceedWithPayment. Paying opens the transfer library's TransferActivity, and its result goes
 * back through handlePaymentResult. The ConsentStream getters each build a fresh network error
 * composer, and many remaining callbacks are empty or only call pay or finish.
 */
package com.meldalio.oneapp.payment.components.cmdupfront

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.resources.Action
import app.resources.ActionResult
import app.resources.AppComponentFactory
import app.resources.CmdHandler
import app.resources.CmdUpfrontPaymentContracts.CmdUpfrontPresenter
import app.resources.CmdUpfrontPaymentContracts.CmdUpfrontScreen
import app.resources.ComponentContainer
import app.resources.ConsentStream
import app.resources.ErrorDispatcher
import app.resources.LifecycleEvent
import app.resources.NetworkErrorComposerFactory
import app.resources.ServiceFilter
import app.resources.TariffData
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper
import com.meldalio.oneapp.payment.api.response.DetermineThreeDsResponse
import com.meldalio.oneapp.payment.api.response.PaymentResponse
import com.meldalio.oneapp.payment.api.response.TrnDirectParamsInfo
import com.meldalio.oneapp.payment.components.cmdupfront.items.DeviceBundleItemView
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity
import com.meldalio.oneapp.payment.data.entity.PaymentProvider
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import pl.przelewy24.p24lib.transfer.TransferActivity
import pl.przelewy24.p24lib.transfer.direct.TrnDirectParams
import retrofit2.Response

/**
 * Pays the upfront price of a buy-contract order that is paid after checkout: it places the order
 * (EXTRA_ORDER) of the flow's cart (EXTRA_HANDLER), lists the order's device and the methods the
 * provider offers for it, and hands the payment to the provider. A payment that the provider does
 * not complete opens the payment error feedback. A long press on a method deletes it.
 */
internal class CmdUpfrontPaymentActivity : AppCompatActivity(), CmdUpfrontPresenter {
    /**
     * JvmField exposes this as a plain public field. inject has to set it before the !! calls in
     * onCreate, or they throw.
     */
    @JvmField
    var presenter: CmdUpfrontScreen? = null
    /**
     * Read from the intent on each access; a missing or differently typed extra makes the cast
     * throw.
     */
    private val handler get() = intent.getSerializableExtra(EXTRA_HANDLER) as CmdHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cmd_upfront_payment)
        setTitle(R.string.cmd_upfront_title)
        // PaymentComponent's method
        (ComponentContainer.get() as AppComponentFactory).inject(this)
        presenter!!.setPresenter(this)
        findViewById<TextView>(R.id.cmd_upfront_pay).setOnClickListener { pay() }
        // A missing EXTRA_ORDER passes null, which the nullable cast allows.
        presenter!!.orderUpfrontPayment(intent.getSerializableExtra(EXTRA_ORDER) as ActionResult?)
    }

    override fun onDestroy() {
        presenter!!.destroy()
        super.onDestroy()
    }

    private fun pay() {
        // Starts with empty TrnDirectParams, and the result comes back to onActivityResult under
        // TRANSFER_REQUEST.
        startActivityForResult(TransferActivity.getIntentForTrnDirect(this, TrnDirectParams()), TRANSFER_REQUEST)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TRANSFER_REQUEST) {
            // The transaction id is null when no data comes back. The result code is passed as
            // text, so RESULT_OK becomes "-1" and RESULT_CANCELED becomes "0".
            presenter!!.handlePaymentResult(data?.getStringExtra(EXTRA_TRANSACTION), resultCode.toString())
        }
    }

    /**
     * Each call builds a new composer on the io scheduler that carries the Action.CloseHost
     * action. Nothing is cached between calls.
     */
    private fun <T> errorStream(): ConsentStream<T> =
            NetworkErrorComposerFactory.create(this, null, Schedulers.io(), Action("Action.CloseHost"), true)

    override val upfrontCartId: String get() = handler.cartId
    override val upfrontResult: ConsentStream<TariffData?> get() = errorStream()
    override val isUpfrontEnabled: Boolean get() = true
    override val upfrontMessage: String get() = getString(R.string.cmd_upfront_title)

    override fun finishUpfront() = finish()

    /** The order placed: its number, the device it pays for up front, and the provider's methods. */
    override fun showTariff(tariffData: TariffData?) {
        // If tariffData is null, both arguments are null and getString formats them as the text
        // null.
        findViewById<TextView>(R.id.cmd_upfront_order).text = getString(R.string.cmd_upfront_order,
                tariffData?.orderId, tariffData?.orderTracking)
        val device = handler.serviceFilter as ServiceFilter
        val item = DeviceBundleItemView(this)
        // Any missing step in the price chain throws NullPointerException through !!. The item
        // list is not cleared, so a second showTariff call adds a second device row.
        item.bind(device.name, device.priceBreakDown!!.oneTime!!.deviceUpfront!!.price!!)
        findViewById<LinearLayout>(R.id.cmd_upfront_items).addView(item)
        presenter!!.loadPaymentProviders(upfrontCartId)
    }

    override fun showUpfrontError(throwable: Throwable?) = showErrorMessage(throwable?.message)

    override fun showPaymentProvider(paymentProvider: PaymentProvider?) {
        val rows = findViewById<LinearLayout>(R.id.cmd_upfront_methods)
        // Rows are rebuilt on each call, and a null provider or one without cards leaves the list
        // empty.
        rows.removeAllViews()
        for (card in paymentProvider?.tokenizedCards.orEmpty()) {
            val row = TextView(this)
            row.text = card.description
            // A tap only enables Pay; which card was tapped is not remembered.
            row.setOnClickListener { findViewById<TextView>(R.id.cmd_upfront_pay).isEnabled = true }
            // Returning true consumes the long press, so the row's tap listener does not also
            // fire.
            row.setOnLongClickListener { presenter!!.deletePaymentMethod(card.id); true }
            rows.addView(row)
        }
    }

    /** Without the provider's transaction the payment was not made. */
    override fun proceedWithPayment(referenceNumber: String?, orderId: String?, loyaltyPoints: LoyaltyPointsWrapper?) {
        // Any non-null reference, even an empty one, counts as done and closes the screen.
        if (referenceNumber != null) {
            finishUpfront()
            return
        }
        // Otherwise the error goes to the payment error feedback screen, and each item the
        // dispatch emits starts the payment again.
        ErrorDispatcher(this, ErrorDispatcher.ActivityErrorHandler(PaymentFeedbackErrorActivity::class.java, null))
                .dispatch(IllegalStateException("The payment was not completed"))
                .subscribe { pay() }
    }

    override fun showErrorMessage(message: String?) {
        findViewById<TextView>(R.id.cmd_upfront_order).text = message
    }

    override fun loadPaymentProviders(billingAccountNumber: String?): ConsentStream<StreamData<PaymentProvider>>? = errorStream()
    override fun loadTrnDirectParams(): ConsentStream<TrnDirectParamsInfo?>? = errorStream()
    override fun submitPayment(): ConsentStream<PaymentResponse?>? = errorStream()

    // The rest of the payment screens' view: the upfront payment has no step, retry or 3-D Secure of its own.
    override fun closeView() = finish()
    override fun handleTrnDirectParams(trnDirectParams: TrnDirectParamsInfo?) = pay()
    override fun handleThreeDsResponse(response: Response<DetermineThreeDsResponse>) {}
    override fun hideProgress() {}
    override fun isLoading(): Boolean = false
    override fun isRetryAvailable(): Boolean = false
    override fun openPaymentProvider(token: String?) = pay()
    override fun refreshPayment() {}
    override fun retryPayment() = pay()
    override fun showError(throwable: Throwable?) {}
    override fun showLoadError(throwable: Throwable?) {}
    override fun showPaymentFailure() {}
    override fun showPaymentSuccess() {}
    override fun showPrimaryService(primaryService: IManageableAsset?) {}
    override fun showProgress() {}
    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>) {}
    override fun destroyInteractor() {}
    override fun checkPasscodeNeeded() {}
    override fun isScreenshotOrRecordingDisabled(): Boolean = false
    override fun openUrl(url: String?) {}
    override fun onDismiss() {}

    companion object {
        const val EXTRA_ORDER = "CmdUpfrontPaymentActivity.Order"
        const val EXTRA_HANDLER = "CmdUpfrontPaymentActivity.Handler"
        const val EXTRA_TRANSACTION = "CmdUpfrontPaymentActivity.Transaction"
        private const val TRANSFER_REQUEST = 100
    }
}
