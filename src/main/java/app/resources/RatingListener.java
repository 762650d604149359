package app.resources;

/**
 * Told which score the user picked in a rating view.
 */
public interface RatingListener {
    void onRatingSelected(int score);
}
