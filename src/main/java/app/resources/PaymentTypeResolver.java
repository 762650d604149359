package app.resources;

/**
 * The card scheme of a card number, by its leading digits (spaces and masking do not count).
 */
public final class PaymentTypeResolver {

    public enum Type {
        VISA,
        MASTERCARD,
        AMEX,
        UNKNOWN
    }

    private PaymentTypeResolver() {
    }

    public static Type resolve(String cardNumber) {
        String digits = cardNumber.replaceAll("[^0-9]", "");
        if (digits.startsWith("4")) {
            return Type.VISA;
        }
        if (digits.matches("(5[1-5]|2[2-7]).*")) {
            return Type.MASTERCARD;
        }
        return digits.matches("3[47].*") ? Type.AMEX : Type.UNKNOWN;
    }
}
