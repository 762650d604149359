package app.resources;

/**
 * Searches the cards for the term.
 */
public interface SearchCallback {

    void searchCards(String str);
}
