/*
 * Passes each enabled toggle to paymentPresenter.setCardsEnabled, keeping card enablement in step.
 */
package app.resources

class ToggleListener(private val presenter: PaymentMethodPresenter<*, *, *>) :
    ContinueButtonContract.ContinueEnabledListener {

    override fun onToggled(enabled: Boolean) {
        presenter.paymentPresenter.setCardsEnabled(enabled)
    }
}
