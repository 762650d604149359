package app.resources;

/**
 * What the call list's cards are told: to show the month or cycle of the label, and to fold up.
 */
public interface CardCallback {

    void filterCards(String str);

    void collapseCards();
}
