/*
 * Groups the interfaces a payment-feedback screen is built from. The view both supplies payment
 * data and receives texts. The presenters implement the click listener. The router handles
 * navigation, and ResultState is the outcome the view shows. BasePaymentPresenter2 ties them
 * together by reading getters, writing setters and calling the router on clicks.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.coreinterface.data.enums.RecurringPeriod;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPoint;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;

import java.util.List;

public final class PaymentContract3 {

    public interface PaymentView extends BaseView2<ClickListener> {

        /**
         * Presenters pass the built title first, the identifier second and the resolved account
         * icon third.
         */
        void setHeader(CharSequence formattedIdentifier, String paymentIdentifier, String accountIcon);

        void setLabel(String label);

        void showDetails();

        String getIdentifier();

        String getRecipient();

        String getDescription();

        String getLabel();

        String getAmount();

        String getCurrency();

        String getSecondaryAmount();

        String getSecondaryCurrency();

        String getName();

        boolean isRecurring();

        RecurringPeriod getRecurringPeriod();

        boolean isFullyPaid();

        void setResultState(ResultState state);

        void setPartialMessage(CharSequence message);

        void setTypeLabel(CharSequence message);

        void setSubtitle(CharSequence subtitle);

        void setSuccessMessage(CharSequence message);

        void setName(String name);

        void setReferenceText(CharSequence referenceText);

        String getReference();

        void setNote(CharSequence note);

        void setLoyaltyPoints(List<LoyaltyPoint> loyaltyPoints);

        LoyaltyPointsWrapper getLoyaltyPointsWrapper();

        PaymentMethodType getMethodType();

        String getVoucherCode();

        String getCardNumber();

        void showCardIcon();
    }

    public interface ClickListener extends BaseView {

        void onSecondaryClicked();

        void onTertiaryClicked();

        void onNextClicked();

        void onLoyaltyPointClicked(LoyaltyPoint loyaltyItemAdapter);

        void onCtaClicked();

    }


    /**
     * In PaymentRouter, openPrimary, openSecondary and openLoyalty lead to the home, top-up and
     * dashboard screens.
     */
    public interface Router extends BaseCmdFactory {

        void openPrimary();

        void openSecondary();

        void openLoyalty();

        void openUrl(String url);
    }

    public interface Interactor extends app.resources.Interactor<ClickListener> {

    }

    /**
     * The shown presenters set SUCCESS by default, and PARTIAL for recurring payments that are not
     * fully paid.
     */
    public enum ResultState {
        SUCCESS,
        FAILURE,
        PARTIAL
    }
}
