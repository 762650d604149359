/*
 * Integer resource ids that PaymentCard.PaymentCardStatus returns as its text colours and labels,
 * grouped by resource kind.
 */
package app.resources;

public final class PaymentResources {
    public static final class ColorResources {
        /**
         * Static final ints are compile-time constants copied into callers, so a changed value
         * needs those callers recompiled.
         */
        public static final int juvoCardInactiveText = 2131100162;
        public static final int juvoCardActiveText = 2131100178;
    }

    public static final class StringResources {
        public static final int stringResourceA = 2131889765;
        public static final int stringResourceB = 2131889764;
        public static final int bankCardExpired = 2131889569;
        public static final int paymentCardIneligible = 2131889571;
        public static final int bankCardInactive = 2131889570;
        public static final int bankCardActive = 2131889568;
        public static final int stringResourceG = 2131889544;
        public static final int bankCardLimitReached = 2131889572;
    }
}
