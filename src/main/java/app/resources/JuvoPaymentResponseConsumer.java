/*
 * Rx consumer that casts each item to a retrofit Response and passes it, with the credit profile
 * and payment method fixed at construction, to TopUpPresenterImpl.access$6200.
 * JuvoPaymentErrorConsumer captures the same pair for Throwables.
 */
package app.resources;

import com.meldalio.oneapp.payment.data.entity.JuvoPaymentMethod;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class JuvoPaymentResponseConsumer implements Consumer {
    private final TopUpPresenterImpl presenter;
    private final CreditProfile profile;
    private final JuvoPaymentMethod method;

    public JuvoPaymentResponseConsumer(TopUpPresenterImpl topUpPresenterImpl, CreditProfile creditProfile, JuvoPaymentMethod juvoPaymentMethod) {
        this.presenter = topUpPresenterImpl;
        this.profile = creditProfile;
        this.method = juvoPaymentMethod;
    }

    @Override
    public final void accept(Object obj) {
        TopUpPresenterImpl.access$6200(this.presenter, this.profile, this.method, (Response) obj);
    }
}
