/*
 * Shared presenter for the payment-feedback screen. It reads the payment from the view, builds
 * localized texts through the language service and pushes them back into the view, and maps button
 * clicks to router calls. onCreate does all of this once, in order: base setup, interactor init,
 * header, subtitle, method label, optional reference, card icon and note, result state, recurring
 * message, and loyalty points. Subclasses override buildTitle and buildSubtitle, which onCreate
 * calls, to change those texts.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.coreinterface.data.enums.RecurringPeriod;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPoint;

public class BasePaymentPresenter2 extends BasePresenter<PaymentContract3.PaymentView, PaymentContract3.Router, PaymentContract3.Interactor> implements PaymentContract3.ClickListener {

    protected LanguageService languageService;

    protected NameFormatter nameFormatter;
    protected AccountSelection accountSelection;

    public BasePaymentPresenter2( final PaymentContract3.PaymentView payment,
                                  final PaymentContract3.Interactor interactor,
                                  final PaymentContract3.Router router, LanguageService languageService,
                                  NameFormatter nameFormatter, AccountSelection accountSelection) {
        super(payment, router, interactor);
        this.languageService = languageService;
        this.nameFormatter = nameFormatter;
        this.accountSelection = accountSelection;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The interactor is initialised before any view text is set; when the interactor is a
        // BannerPresenter, this is where the user gets flagged as paying.
        mInteractor.init();

        // The identifier is formatted once and reused as the header's second argument and as the
        // key for the account icon lookup, so the two stay consistent.
        final String actualIdentifier = nameFormatter.format(mView.getIdentifier(), null, null);
        mView.setHeader(
                buildTitle(),
                actualIdentifier,
                accountSelection.resolveIcon(actualIdentifier)
        );

        mView.setSubtitle(buildSubtitle());

        mView.setName(mView.getName());

        mView.setLabel(mView.getLabel());

        final CharSequence token;

        // A voucher with a non-empty code shows the code itself; a voucher without a code falls
        // through to the generic voucher label below.
        if (mView.getMethodType() == PaymentMethodType.VOUCHER && mView.getVoucherCode() != null && !mView.getVoucherCode().isEmpty()) {
            token = languageService.getString(R.string.payment_feedback_code, mView.getVoucherCode());
        }
        else {
            final int typeRes;
            // Each supported method type maps to one string resource. Types not listed here hit
            // the default branch, which throws IllegalArgumentException and stops the rest of
            // onCreate.
            switch (mView.getMethodType()) {
                case BANK_ACCOUNT_DEBIT:
                    typeRes = R.string.payment_method_bank_account_debit;
                    break;
                case BANK_ACCOUNT_TRANSFER:
                    typeRes = R.string.payment_method_bank_account_transfer;
                    break;
                case BANK_CARD:
                    typeRes = R.string.payment_method_bank_card;
                    break;
                case CASH:
                    typeRes = R.string.payment_method_cash;
                    break;
                case GOOGLE_PAY:
                    typeRes = R.string.payment_method_google_pay;
                    break;
                case EPS:
                    typeRes = R.string.payment_method_eps;
                    break;
                case FIXED_ACCOUNT:
                    typeRes = R.string.payment_method_fixed_account;
                    break;
                case MOBILE_ACCOUNT:
                    typeRes = R.string.payment_method_mobile_account;
                    break;
                case PAY_BY_LINK:
                    typeRes = R.string.payment_method_pay_by_link;
                    break;
                case TOKENIZED_CARD:
                    typeRes = R.string.payment_method_tokenized_card;
                    break;
                case VOUCHER:
                    typeRes = R.string.payment_method_voucher;
                    break;
                default:
                    throw new IllegalArgumentException();
            }

            token = languageService.getString(typeRes);
        }

        mView.setTypeLabel(token);

        if (mView.getReference() != null && !mView.getReference().isEmpty()) {
            mView.setReferenceText(languageService.getString(R.string.payment_feedback_reference, mView.getReference()));
        }

        // The card icon is shown only for a non-empty card number that PaymentTypeResolver
        // resolves to something other than UNKNOWN.
        if (mView.getCardNumber() != null && !mView.getCardNumber().isEmpty()
                && !PaymentTypeResolver.resolve(mView.getCardNumber()).equals(PaymentTypeResolver.Type.UNKNOWN)) {
            mView.showCardIcon();
        }

        if (mView.getDescription() != null && !mView.getDescription().isEmpty()) {
            mView.setNote(languageService.getString(R.string.payment_feedback_note, mView.getDescription()));
        }

        // SUCCESS is set first as the default; the recurring branch below may overwrite it with
        // PARTIAL.
        mView.setResultState(PaymentContract3.ResultState.SUCCESS);

        if (mView.isRecurring()) {
                RecurringPeriod recurringPeriod = mView.getRecurringPeriod();
                final int periodRes;
                switch (recurringPeriod) {
                    case DAILY:
                        periodRes = R.string.payment_recurring_daily;
                        break;
                    case WEEKLY:
                        periodRes = R.string.payment_recurring_weekly;
                        break;
                    case BIWEEKLY:
                        periodRes = R.string.payment_recurring_biweekly;
                        break;
                    case MONTHLY:
                        periodRes = R.string.payment_recurring_monthly;
                        break;
                    case BIMONTHLY:
                        periodRes = R.string.payment_recurring_bimonthly;
                        break;
                    case QUARTERLY:
                        periodRes = R.string.payment_recurring_quarterly;
                        break;
                    default:
                        periodRes = 0;
                        break;
                }
                CharSequence period = languageService.getString(periodRes);

                // A fully paid recurring payment keeps SUCCESS and gets the next-up message.
                // Otherwise the next-charge text is shown and the state becomes PARTIAL. Both
                // messages embed the period label.
                if (mView.isFullyPaid()) {
                    mView.setSuccessMessage(languageService.getString(R.string.payment_feedback_successful_next_up, period));
                    mView.setResultState(PaymentContract3.ResultState.SUCCESS);
                }
                else {
                    mView.setPartialMessage(languageService.getString(R.string.payment_feedback_next_charge, period));
                    mView.setResultState(PaymentContract3.ResultState.PARTIAL);
                }
        }

        // Points are pushed only when the wrapper and its list exist and the list has at least one
        // entry; otherwise setLoyaltyPoints is not called.
        if (mView.getLoyaltyPointsWrapper() != null && mView.getLoyaltyPointsWrapper().getLoyaltyPoints() != null && mView.getLoyaltyPointsWrapper().getLoyaltyPoints().size() != 0) {

            mView.setLoyaltyPoints(mView.getLoyaltyPointsWrapper().getLoyaltyPoints());

        }
    }

    @Override
    public final void onTertiaryClicked() {
        mRouter.openLoyalty();
    }

    @Override
    public final void onSecondaryClicked() {
        mRouter.openPrimary();
    }

    @Override
    public final void onNextClicked() {
        // Next goes to the loyalty screen for LOYALTY payments and to the secondary screen for
        // every other type.
        if(mView.getMethodType() == PaymentMethodType.LOYALTY)
            mRouter.openLoyalty();
        else
            mRouter.openSecondary();
    }

    @Override
    public final void onLoyaltyPointClicked(LoyaltyPoint point) {
        // Clicks on a null point, or on a point without a CTA URL, are ignored; otherwise that URL
        // is opened through the router.
        if (point == null) return;
        if (point.getAttributes().getCtaUrl() == null) return;

        mRouter.openUrl(point.getAttributes().getCtaUrl());
    }

    @Override
    public final void onCtaClicked(){
        // Passes the view's card-number value to the router as the URL to open.
        mRouter.openUrl(mView.getCardNumber());
    }

    /**
     * Default title made from the formatted account name and the amount. With a currency, the
     * amount is parsed and formatted; any Throwable, including the one from parsing a null amount,
     * falls back to the raw amount without the currency. Without a currency, the raw amount is
     * used.
     */
    protected CharSequence buildTitle() {
        String amount;
        try {
            amount = mView.getCurrency() != null
                    ? AmountFormatter.format(Float.parseFloat(mView.getAmount()), mView.getCurrency()).toString()
                    : mView.getAmount();
        } catch (Throwable t) {
            amount = mView.getAmount();
        }
        String accountName = nameFormatter.format(mView.getIdentifier(), null, null);
        return languageService.getString(R.string.payment_feedback_default_title, accountName, amount);
    }

    /**
     * Hook for subclasses; here it returns null, which onCreate passes straight to setSubtitle.
     */
    protected CharSequence buildSubtitle() {
        return null; // does nothing
    }
}
