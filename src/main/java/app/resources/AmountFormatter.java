package app.resources;

import java.util.Locale;

/**
 * Formats an amount with its currency unit: two decimals, then the unit ("14.50 EUR").
 */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    public static CharSequence format(Number amount, String unit) {
        String value = String.format(Locale.US, "%.2f", amount.doubleValue());
        return unit == null || unit.isEmpty() ? value : value + " " + unit;
    }
}
