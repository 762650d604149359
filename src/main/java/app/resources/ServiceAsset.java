package app.resources;

/**
 * A service (asset) of the profile as the auth answers list it, when services are discovered or
 * added.
 */
public class ServiceAsset {
}
