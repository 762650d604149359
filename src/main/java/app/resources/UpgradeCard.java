package app.resources;

/**
 * A card of the Magenta offer summary.
 */
public interface UpgradeCard {
}
