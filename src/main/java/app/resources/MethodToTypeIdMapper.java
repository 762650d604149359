/*
 * Turns each payment item into a PaymentMethodTypeWithId that pairs a method type with the item's
 * id, keeping the source order. The type comes from the item's enablement flags in a fixed
 * priority, and the item's own type is used only when no flag is set.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.core.data.entity.PaymentMethodTypeWithId;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

final class MethodToTypeIdMapper implements Function<List<PaymentItem>, List<PaymentMethodTypeWithId>> {

    private final PaymentPresenter presenter;

    public MethodToTypeIdMapper(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<PaymentMethodTypeWithId> apply(final List<PaymentItem> source) {
        final List<PaymentMethodTypeWithId> items = new ArrayList<PaymentMethodTypeWithId>();
        // A null source throws NullPointerException here. An empty source gives an empty result,
        // and otherwise the output always has as many entries as the input.
        for (final PaymentItem item : source) {
            final PaymentMethodTypeWithId typeId = new PaymentMethodTypeWithId();
            // The flags are tested in priority order. An item with both the Google Pay flag and
            // the Braintree flag becomes GOOGLE_PAY, and TOKENIZED_CARD wins over EPS and
            // PAY_BY_LINK.
            if (item.isGooglePayTypeMethodEnabled()) {
                typeId.setPaymentMethodType(PaymentMethodType.GOOGLE_PAY);
            } else if (item.isBraintreeEnabled()) {
                typeId.setPaymentMethodType(PaymentMethodType.TOKENIZED_CARD);
            } else if (item.isEPSEnabled()) {
                typeId.setPaymentMethodType(PaymentMethodType.EPS);
            } else if (item.isPayByLink()) {
                typeId.setPaymentMethodType(PaymentMethodType.PAY_BY_LINK);
            } else {
                typeId.setPaymentMethodType(item.getPaymentMethodType());
            }
            // set method id
            typeId.setId(item.getId());
            items.add(typeId);
        }
        return items;
    }
}
