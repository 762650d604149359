/*
 * Declares the contract of the add-on summary screen. Presenters read order data from View2 and
 * push texts into it. Navigator holds the two exits the screen can open, and AddonRouter is a
 * payment navigator that can also start the feedback screen.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;
import com.meldalio.oneapp.loyaltyinterface.data.Quantity;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;

public final class AddonContract {

    /**
     * Getters return the order being summarised; the show and set methods take finished, already
     * formatted text.
     */
    public interface View2 extends ViewContract.Typed<AddonView> {
        Offer getOffer();

        String getSubscriptionNumber();

        Product getProduct();

        Quantity getQuantity();

        String getMsisdn();

        Plan getPlan();

        /** The price line: its text, the product it names and that product's icon. */
        void showPrice(String text, String name, String icon);

        void showDescription(String text);

        void showTitle(String title);

        void setSubscriptionNumber(String subscriptionNumber);

        void setMsisdn(String msisdn);

        void setQuantity(String quantity);

        /**
         * Takes the finished note text; the caller decides whether it is shown at all.
         */
        void setLoyaltyNote(String note);
    }

    public interface Navigator extends BaseCmdFactory {
        void openDetails();

        void openHelp();
    }

    /** The buy-add-on payment's navigator (AddonPaymentRouter): the payment screens and the feedback of the paid add-on. */
    public interface AddonRouter extends PaymentContract.PaymentNavigator {
        /**
         * Nine positional arguments, seven of them Strings. Callers must keep this order: type,
         * amount, unit, card name, card number, brand, order id, checkout url, loyalty wrapper.
         */
        void startFeedbackActivity(PaymentMethodType type, String amount, String unit, String cardName, String cardNumber, String brand, String orderId, String checkoutUrl, LoyaltyPointsWrapper loyaltyPointsWrapper);
    }
}
