package app.resources;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Formats dates with a pattern in the app's current language. The language service is kept here
 * so callers can fetch a localized pattern and format with it.
 */
public class DateFormatUtil {

    public final LanguageService languageService;

    @Inject
    public DateFormatUtil(LanguageService languageService) {
        this.languageService = languageService;
    }

    /**
     * Formats {@code dateTime} with a Joda pattern such as "yyyy-MM-dd" or "MMMM yyyy". Month and
     * day names follow the default locale, which the app sets to its chosen language.
     */
    public String format(String pattern, DateTime dateTime) {
        return DateTimeFormat.forPattern(pattern).withLocale(Locale.getDefault()).print(dateTime);
    }
}
