/*
 * Forwards the methods view's action callback to the presenter's openNewCard.
 */
package app.resources

class ActionListener(private val presenter: PaymentMethodPresenter<*, *, *>) :
    PaymentMethodContract.MethodsViewContract.Callback {

    override fun onAction() {
        presenter.openNewCard()
    }

}
