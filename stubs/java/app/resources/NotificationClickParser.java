/*
 * Stand-in for the MoEngage SDK's reader of the traffic source (UTM parameters) of a clicked push,
 * written from its caller in src/main/java (LogNotificationClickTask). The stand-in SDK keeps no
 * attribution, so it finds no source.
 */
package app.resources;

import android.os.Bundle;

public final class NotificationClickParser {

    public NotificationClickParser(Bundle extras) {
    }

    /** Always null: no source is read. */
    public TrafficSource getSource() {
        return null;
    }
}
