package app.resources;

/**
 * One Magenta offer as its card shows it: the plan's name, its HTML description, and whether it
 * is a new offer or the one the user already has.
 */
public interface MagentaOffer {

    String getTitle();

    String getDescription();

    boolean isNewMagentaOffer();
}
