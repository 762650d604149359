/*
 * Runnable that finishes a card removal. It hides progress, removes the selected card view and
 * clears the selection. It then resets the first non-null of the credit card, payment method or
 * card list views and sets the matching step.
 */
package app.resources

import android.view.View

/**
 * Task to remove a given card from the user's list.
 */
class RemoveCardTask constructor(private val presenter: PaymentMethodPresenterImpl) : Runnable {
    override fun run() {
        presenter.paymentPresenter.setProgressVisible(false)
        // selectedCardView must be non-null here, or the cast throws.
        presenter.paymentPresenter.removeCard(presenter.selectedCardView as View)
        presenter.selectedCardView = null
        if (presenter.creditCardView != null) {
            presenter.step = PaymentStep.SELECT_CREDIT_CARD
            presenter.creditCardView?.reset()
        } else if (presenter.paymentMethodView != null) {
            presenter.step = PaymentStep.SELECT_PAYMENT_METHOD
            presenter.paymentMethodView?.reset()
            presenter.paymentPresenter.showCardList(true, presenter.cardListView as View)
        } else if (presenter.cardListView != null) {
            presenter.step = PaymentStep.SELECT_PAYMENT_METHOD
            presenter.cardListView?.reset()
        }
    }
}
