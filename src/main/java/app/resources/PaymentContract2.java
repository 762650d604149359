/*
 * Groups the contracts for the card selection and payment provider screens. One is the card list
 * view, with selection, loading and activity-result callbacks. One is a factory for card and
 * detail fragments, and one is a simple enabled-state listener. The provider presenter exposes a
 * provider key. The payment view drives provider loading: PaymentProviderPresenter reads its
 * payment kind and amount and reports back through showProvider and onNoProviders.
 */
package app.resources;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.braintreepayments.api.models.CardNonce;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;
import com.meldalio.oneapp.payment.data.entity.TokenizedCardResult;

import java.util.ArrayList;

public final class PaymentContract2 {

    /**
     * This is the card list screen. Its getters expose the current selection, position and card
     * list, along with the listeners that the continue button flow uses.
     */
    public interface CardSelectionView extends BaseView2<PaymentView> {
        void setAddNewCardEnabledState(boolean enabled);

        void setMaxHeight();

        void setPosition(int position);

        void setProgressBarVisibility(boolean visible);

        void setSelectedCard(String card);

        Pair<String, String> getTitleText();

        ArrayList<String> getCardItems();

        void setTitleText(String title);

        String getSelectedCardNumber();

        void setLoadingState(boolean loading);
        boolean isCardSelected();
        void showCardWithOptions(PaymentCard paymentCard, String titleText, String titleText2, boolean enabled, boolean selected);
        void showCardError(PaymentItem paymentItemData, String card);

        void selectCardItem(PaymentCard card);

        void showCardName(String string);

        PaymentItem2 getSelectedPaymentMethod();

        void hideCardList();

        int getPosition();

        String getSelectedCardName();

        CardListModel getCardList();

        void showCardList();

        /**
         * The two result callbacks split an activity result by outcome, so each one gets only
         * cancelled or only OK results.
         */
        void onActivityResultCancel(int requestCode, int resultCode, Intent data);

        void onActivityResultOk(int requestCode, int resultCode, Intent data);

        ContinueButtonContract.AutoSelectCompleteListener getCardSelectionState();

        boolean isCardListEmpty();

        ArrayList<String> getCardTypes();

        void clearSelection();

        ContinueButtonContract.ContinueEnabledListener getFeedbackCallback();

        ContinueButtonContract.LoadingStateListener getNavigator();

        AnalyticsEvent getCardDetails();

        void refreshCards();

        void onCardsLoaded();
    }

    public interface FragmentFactory extends BaseCmdFactory {
        /**
         * The detail fragment receives the cart id, the checkout URL and the URLs that count as
         * success, together with the analytics data.
         */
        Fragment createCardFragment(PaymentItem2 item, String paymentKey);
        BaseFragment createDetailFragment(String cartId, String checkoutUrl, ArrayList<String> successUrls, AnalyticsEvent analyticsData);
    }

    public interface EnabledListener {
        void onEnabledChanged(boolean enabled);
    }

    public interface PaymentPresenter extends Interactor<PaymentView> {
        /**
         * In PaymentProviderPresenter this is the billing account number, which must be a String.
         */
        String getProviderKey();
    }

    public interface PaymentView extends BaseView {
        TokenizedCardResult getTokenizedCard();
        /**
         * Must be non-null. PaymentProviderPresenter hashes it in init and calls equals on it in
         * refresh. Three values are recognised: "orderUpfrontPayment",
         * "subscriptionUpfrontPayment,recurringPayment" and "upfrontPayment,recurringPayment". Any
         * other value takes the default load.
         */
        String getPaymentKind();
        String getPaymentCard();
        /**
         * Must not be null and must also be usable as an ObservableTransformer. PaymentProviderPresenter
         * casts it and applies it to every provider load.
         */
        ConsentStream<StreamData<PaymentProvider>> getProviderStream();
        void selectCard(String card, BillingAddress billingAddress);
        void setProviderKey(String providerKey);
        void submitNonce(CardNonce cardNonce, CardNonce secureNonce, BillingAddress billingAddress, boolean storeCard, int formState, int autoSelect);
        boolean validateCard(PaymentCard card);
        void showProvider(PaymentProvider provider);
        void showLoading();
        void showError(String errorMessage);
        /**
         * Called instead of any provider load when the kind is the subscription
         * upfront-plus-recurring one.
         */
        void onNoProviders();
        void finishView();
        void hideLoading();
        void showCvvError();
        void refreshProviders();
        void setCardNumber(String cardNumber);
        void clearCard();

        AddNewCreditCardFragment getNewCardFragment();

        /**
         * Passed unchanged to the order provider load for the "orderUpfrontPayment" kind.
         */
        String getAmount();
    }
}
