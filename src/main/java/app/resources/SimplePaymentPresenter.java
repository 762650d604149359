/*
 * Payment-feedback presenter that keeps the base flow, then reveals the details, and titles the
 * screen with identifier, recipient and amount.
 */
package app.resources;

public final class SimplePaymentPresenter extends BasePaymentPresenter2 {

    public SimplePaymentPresenter(
            PaymentContract3.PaymentView view,
            PaymentContract3.Interactor interactor,
            PaymentContract3.Router router,
            LanguageService languageService,
            NameFormatter formatter,
            AccountSelection accountSelection) {

        super(view, interactor, router, languageService, formatter, accountSelection);
    }

    @Override
      public void onCreate() {
        super.onCreate();
        mView.showDetails();
    }

    @Override
    protected CharSequence buildTitle() {
        // The amount first becomes e.g. "9.99 USD". The formatter output then replaces it; on a
        // parse failure the raw form stays and the error is logged.
        String amount = mView.getAmount();

        if (mView.getCurrency() != null) {
            amount = amount + " " + mView.getCurrency();
            try {
                amount = AmountFormatter.format(Float.parseFloat(mView.getAmount()), mView.getCurrency()).toString();
            } catch (NumberFormatException e) {
                Logger3.log(e);
            }
        }

        // Template arguments go in the order identifier, recipient, amount.
        return languageService.getString(R.string.payment_feedback_title, mView.getIdentifier(), mView.getRecipient(), amount);
    }
}
