/*
 * An immutable record of one geofence: the constructor stores its nine arguments unchanged in
 * public final fields, and toString prints a subset of them.
 */
package app.resources;

import com.moe.pushlibrary.models.GeoLocation;

/**
 * A geofence of a location campaign. Transition types are 1 (enter), 2 (exit) and 4 (dwell);
 * -1 marks an expiration or loitering delay that was not given.
 */
public class Geofence2 {

    public final int transitionType;
    public final GeoLocation location;
    public final float distance;
    public final long expiration;
    public final int loiteringDelay;
    public final int notificationResponsiveness;
    public final String fenceId;
    public final String campaignId;
    public final String extraInfo;

    /**
     * Nothing is checked here, so null ids or location, a negative distance and -1 delays are all
     * kept exactly as passed.
     */
    public Geofence2(int transitionType, GeoLocation location, float distance, long expiration, int loiteringDelay,
                     int notificationResponsiveness, String fenceId, String campaignId, String extraInfo) {
        this.transitionType = transitionType;
        this.location = location;
        this.distance = distance;
        this.expiration = expiration;
        this.loiteringDelay = loiteringDelay;
        this.notificationResponsiveness = notificationResponsiveness;
        this.fenceId = fenceId;
        this.campaignId = campaignId;
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        // Expiration, loitering delay, responsiveness and extraInfo are left out; the location
        // prints through GeoLocation's own toString.
        return "Geofence2{fenceId=" + fenceId + ", campaignId=" + campaignId + ", transitionType=" + transitionType
                + ", location=" + location + ", distance=" + distance + '}';
    }
}
