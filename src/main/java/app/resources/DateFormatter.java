package app.resources;

import org.joda.time.DateTime;

import java.util.Date;

/**
 * Writes a time the way the messages API sends one (ISO 8601 with the offset), so that messages
 * made on the device read like those from the server.
 */
final class DateFormatter {

    private DateFormatter() {
    }

    static String format(Date date) {
        return new DateTime(date).toString();
    }
}
