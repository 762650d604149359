/*
 * Payment-feedback presenter for a payment with two amounts. It replaces the base onCreate without
 * calling super, so the interactor is not initialised and only the header, reference text, SUCCESS
 * state and loyalty points are set. The header uses the raw identifier, not the name-formatted
 * one.
 */
package app.resources;

public final class DualAmountPaymentPresenter extends BasePaymentPresenter2 {

    public DualAmountPaymentPresenter(final PaymentContract3.PaymentView view, final PaymentContract3.Interactor interactor, final PaymentContract3.Router router, final LanguageService languageService, NameFormatter nameFormatter, AccountSelection accountSelection) {
        super(view, interactor, router, languageService, nameFormatter, accountSelection);
    }

    @Override
      public void onCreate() {

        final String paymentToken = mView.getIdentifier();
        mView.setHeader(buildTitle(), paymentToken, accountSelection.resolveIcon(paymentToken));

        if (mView.getReference() != null && !mView.getReference().isEmpty()) {
            mView.setReferenceText(languageService.getString(R.string.payment_feedback_reference, mView.getReference()));
        }

        mView.setResultState(PaymentContract3.ResultState.SUCCESS);

        if (mView.getLoyaltyPointsWrapper() != null && mView.getLoyaltyPointsWrapper().getLoyaltyPoints() != null && mView.getLoyaltyPointsWrapper().getLoyaltyPoints().size() != 0){

            mView.setLoyaltyPoints(mView.getLoyaltyPointsWrapper().getLoyaltyPoints());

        }
    }

    @Override
    protected CharSequence buildTitle() {
        // The primary amount gets the same raw-with-currency fallback and formatter replacement as
        // the single-amount presenters.
        String amount1 = mView.getAmount();

        if (mView.getCurrency() != null) {
            amount1 = amount1 + " " + mView.getCurrency();
            try {
                amount1 = AmountFormatter.format(Float.parseFloat(mView.getAmount()), mView.getCurrency()).toString();
            } catch (NumberFormatException e) {
                Logger3.log(e);
            }
        }

        String amount2 = mView.getSecondaryAmount();

        // The secondary amount changes only when both it and its currency are present; e.g. "5"
        // with "USD" becomes "5 USD", then the formatter's output.
        if (mView.getSecondaryCurrency() != null && amount2 != null) {
            amount2 = amount2 + " " + mView.getSecondaryCurrency();
            try{
                amount2 = AmountFormatter.format(Float.parseFloat(mView.getSecondaryAmount()), mView.getSecondaryCurrency()).toString();
            } catch (NumberFormatException e) {
                Logger3.log(e);
            }
        }

        // When both amounts are non-empty, the two-amount template with the identifier is used.
        // When only the primary is non-empty, the single-amount template is used. A null or empty
        // primary returns null, even if the secondary is set.
        if (amount1 != null && !amount1.isEmpty() && amount2 != null && !amount2.isEmpty()) {
            return languageService.getString(R.string.payment_feedback_amount_title__curs, mView.getIdentifier(), amount1, amount2);
        }
        else if (amount1 != null && !amount1.isEmpty() && (amount2 == null || amount2.isEmpty())){
            return languageService.getString(R.string.payment_feedback_identifier_amount_title, mView.getIdentifier(), amount1);
        }

        return null;
    }

}
