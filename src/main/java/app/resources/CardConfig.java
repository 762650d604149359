package app.resources;

/**
 * Configuration of card images and card date format.
 */
public final class CardConfig {

    /**
     * Image resource id of the card placeholder image, -1 if not set.
     */
    public int cardPlaceHolderImage = -1;

    /**
     * Image resource id of the empty inbox image, -1 if not set.
     */
    public int inboxEmptyImage = -1;

    /**
     * Date format pattern used for time stamps related to cards.
     * The default configuration uses "MMM dd, hh:mm a".
     */

    public String cardsDateFormat;


    /**
     * No validation: the pattern is stored as given, including null.
     */
    public CardConfig(String cardsDateFormat) {
        this.cardsDateFormat = cardsDateFormat;
    }

    @Override
    public final String toString() {
        // Wraps the date format in single quotes so an empty or space-padded pattern stays
        // visible.
        return "(cardPlaceHolderImage=" + cardPlaceHolderImage + ", inboxEmptyImage=" + inboxEmptyImage +
                ", cardsDateFormat='" + cardsDateFormat + '\'' + ')';
    }
}
