/*
 * Payment-feedback presenter that keeps the base flow, then reveals the details, and fills both
 * title and subtitle with templates that include the identifier.
 */
package app.resources;

public final class FormattedPaymentPresenter extends BasePaymentPresenter2 {

    public FormattedPaymentPresenter(PaymentContract3.PaymentView view, PaymentContract3.Interactor interactor, PaymentContract3.Router router, LanguageService languageService, NameFormatter formatter, AccountSelection accountSelection) {
        super(view, interactor, router, languageService, formatter, accountSelection);
    }

    @Override
      public void onCreate() {
        super.onCreate();
        mView.showDetails();
    }

    @Override
    protected CharSequence buildTitle() {
        // If parsing fails, the amount stays in its raw "amount currency" form. The title template
        // takes the amount first, then the identifier.
        String amount = mView.getAmount();

        if (mView.getCurrency() != null) {
            amount = amount + " " + mView.getCurrency();
            try {
                amount = AmountFormatter.format(Float.parseFloat(mView.getAmount()), mView.getCurrency()).toString();
            } catch (NumberFormatException e) {
                Logger3.log(e);
            }
        }

        return languageService.getString(R.string.payment_feedback_formatted_title, amount, mView.getIdentifier());
    }

    @Override
    protected CharSequence buildSubtitle() {
        // Returns a real subtitle instead of the base null, so the base onCreate sets visible
        // subtitle text.
        return languageService.getString(R.string.payment_feedback_formatted_subtitle, mView.getIdentifier());
    }
}
