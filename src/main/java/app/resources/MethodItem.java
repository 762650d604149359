package app.resources;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;

/**
 * A payment method offered for a top-up: its type and the name shown.
 */
public class MethodItem {
    private PaymentMethodType type;
    private String label;

    public PaymentMethodType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }
}
