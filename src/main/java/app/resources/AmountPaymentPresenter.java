/*
 * Payment-feedback presenter that runs the shared base setup, then reveals the details section,
 * and titles the screen with only the formatted amount.
 */
package app.resources;

public final class AmountPaymentPresenter extends BasePaymentPresenter2 {

    public AmountPaymentPresenter(final PaymentContract3.PaymentView view, final PaymentContract3.Interactor interactor, final PaymentContract3.Router router, final LanguageService languageService, NameFormatter nameFormatter, AccountSelection accountSelection) {
        super(view, interactor, router, languageService, nameFormatter, accountSelection);
    }

    @Override
      public void onCreate() {
        super.onCreate();
        mView.showDetails();
    }

    @Override
    protected CharSequence buildTitle() {
        // When a currency is set, the fallback first becomes e.g. "12.5 EUR". The formatter output
        // then replaces it. If parsing fails, the fallback stays and the exception is logged.
        String amount = mView.getAmount();

        if (mView.getCurrency() != null) {
            amount = amount + " " + mView.getCurrency();
            try {
                amount = AmountFormatter.format(Float.parseFloat(mView.getAmount()), mView.getCurrency()).toString();
            } catch (NumberFormatException e) {
                Logger3.log(e);
            }
        }

        return languageService.getString(R.string.payment_feedback_amount_title, amount);
    }
}
