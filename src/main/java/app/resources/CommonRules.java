package app.resources;

import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Rules of the transfer forms' fields: required, a number (digits with an optional leading +) and
 * an amount within a limit, read with the screen's number format.
 */
public final class CommonRules {
    public static final StringPredicate NOT_EMPTY = StringRules.NOT_EMPTY;

    public static final StringPredicate IS_NUMBER = new StringPredicate() {
        @Override
        public boolean test(String value) {
            return value.matches("\\+?[0-9 ]+");
        }
    };

    private CommonRules() {
    }

    /** An amount of at least the limit; a value that is no amount breaks it. */
    public static StringPredicate atLeast(final int limit, final NumberFormat format) {
        return new StringPredicate() {
            @Override
            public boolean test(String value) {
                Number amount = parse(value, format);
                return amount != null && amount.doubleValue() >= limit;
            }
        };
    }

    /** An amount of at most the limit; a value that is no amount breaks it. */
    public static StringPredicate atMost(final int limit, final NumberFormat format) {
        return new StringPredicate() {
            @Override
            public boolean test(String value) {
                Number amount = parse(value, format);
                return amount != null && amount.doubleValue() <= limit;
            }
        };
    }

    private static Number parse(String value, NumberFormat format) {
        ParsePosition position = new ParsePosition(0);
        Number amount = format.parse(value.trim(), position);
        return position.getIndex() == value.trim().length() ? amount : null;
    }
}
