package app.resources;

import app.resources.FilterCardContract.FilterType;

/**
 * What a call list card tells its screen.
 */
public interface CallListCardListener {

    void applyFilter(FilterCriteria filterCriteria);

    void showError();

    /** Shows the filter card after the cards, of the type given. */
    void showFilterCard(FilterType filterType);

    void hideFilterCard();
}
