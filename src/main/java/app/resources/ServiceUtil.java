package app.resources;

import com.meldalio.oneapp.serviceinterface.data.DataRange;
import com.meldalio.oneapp.serviceinterface.data.DataUnit;

import java.util.Locale;

/**
 * Texts and checks of data amounts on the service screens.
 */
public final class ServiceUtil {

    private ServiceUtil() {
    }

    /** The amount with its unit, as "500 MB" or "1.5 GB". */
    public static String presentable(DataUnit unit) {
        return presentableFloat(unit.getValue()) + " " + unit.getUnit();
    }

    /** The number without a fraction when it is whole, else with one or two decimals. */
    public static String presentableFloat(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, "%.2f", value).replaceAll("0$", "");
    }

    /** Whether the smallest amount of the range can be taken from what is available. */
    public static boolean isAvailableIn(DataRange range, DataUnit available) {
        return !range.getValues().isEmpty() && range.getUnit().equalsIgnoreCase(available.getUnit())
                && range.getValues().get(0) <= available.getValue();
    }
}
