package app.resources;

/**
 * The card list the card selection view shows (no first-commit screen implements that view).
 */
public class CardListModel {
}
