/*
 * Runnable that hides progress, returns the presenter to payment method selection, removes the
 * selected card view, clears the selection and resets the card list.
 */
package app.resources

import android.view.View

class RemoveSelectedCardTask constructor(private val presenter: PaymentMethodPresenterImpl) : Runnable {
    override fun run() {
        presenter.paymentPresenter.setProgressVisible(false)
        presenter.step = PaymentStep.SELECT_PAYMENT_METHOD
        presenter.paymentPresenter.removeCard(presenter.selectedCardView as View)
        presenter.selectedCardView = null
        presenter.cardListView?.reset()
    }
}
