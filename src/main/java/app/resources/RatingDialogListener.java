package app.resources;

import com.meldalio.oneapp.core.inappdialogs.rating.entity.Action;
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Rating;

/**
 * Events of the in-app rating dialog.
 */
public interface RatingDialogListener {
    void onDismissed();

    /** A button without feedback was tapped; null when it has no action. */
    void onAction(Action action);

    /** The user submitted {@code rating} on the scale {@code feedback} with the button's action. */
    void onFeedbackSubmitted(Action action, int rating, Rating feedback);
}
