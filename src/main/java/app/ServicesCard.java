package app;

/**
 * A card of the services list screen.
 */
public interface ServicesCard {
}
