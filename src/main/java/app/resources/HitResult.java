package app.resources;

/**
 * Result of a geofence hit request.
 */
public final class HitResult {

    /**
     * True only for a 200 response whose "result" field equals "OK".
     */
    public final boolean success;

    public HitResult(boolean success) {
        this.success = success;
    }
}
