/*
 * Rx error consumer for one payment attempt: the credit profile and payment method fixed at
 * construction travel with each Throwable to TopUpPresenterImpl.access$6100, so the handler gets
 * that context with the error.
 */
package app.resources;

import com.meldalio.oneapp.payment.data.entity.JuvoPaymentMethod;

import io.reactivex.functions.Consumer;

final class JuvoPaymentErrorConsumer implements Consumer {
    private final TopUpPresenterImpl presenter;
    private final CreditProfile profile;
    private final JuvoPaymentMethod method;

    /**
     * All three fields are set once here and never change afterwards.
     */
    public JuvoPaymentErrorConsumer(TopUpPresenterImpl topUpPresenterImpl, CreditProfile creditProfile, JuvoPaymentMethod juvoPaymentMethod) {
        this.presenter = topUpPresenterImpl;
        this.profile = creditProfile;
        this.method = juvoPaymentMethod;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$6100(this.presenter, this.profile, this.method, (Throwable) obj);
    }
}
