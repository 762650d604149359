package app.resources;

/**
 * Keeps the user's rating of the app.
 */
public interface RatingTracker {

    void recordRating(int score);
}
