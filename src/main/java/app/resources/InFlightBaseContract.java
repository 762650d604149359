package app.resources;

/**
 * Groups the in-flight views that the session, status and steering contracts extend.
 */
public final class InFlightBaseContract {
    public interface View {
    }
}
