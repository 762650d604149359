/*
 * Refreshes the presenter's cards whenever the view becomes visible; becoming hidden does nothing.
 */
package app.resources

class VisibilityListener(private val presenter: PaymentMethodPresenter<*, *, *>) :
    ContinueButtonContract.AutoSelectCompleteListener {

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            presenter.refreshCards()
        }
    }
}
