package app.resources;

/**
 * Entry point of the auth feature, bound to AuthBuilder by AuthModule.provideAuthHandler and
 * handed to the launcher, home and logout screens.
 */
public interface AuthSession {
}
