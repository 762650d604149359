/*
 * Card view contract that binds a stream of card data, reports whether a card is selected,
 * notifies a listener on change clicks and attaches a host view.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

public interface PaymentCardView extends ContinueButtonContract {

    interface OnPaymentCardChangeClickListener {
        void onPaymentCardChangeClick(PaymentCardView paymentCardView);
    }

    void bindPaymentCards(DataSource<StreamData<Object>> dataSource);

    boolean isPaymentCardSelected();

    void setOnPaymentCardChangeClickListener(OnPaymentCardChangeClickListener onPaymentCardChangeClickListener);

    void setPaymentHostView(PaymentHostView paymentHostView);
}
