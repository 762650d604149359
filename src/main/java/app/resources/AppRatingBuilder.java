package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.inappdialogs.rating.entity.Action;
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Rating;

/**
 * Builds the screens of the app-rating flow.
 */
public interface AppRatingBuilder {

    /** The user-feedback screen for a rating given in an in-app rating dialog. */
    Intent provideUserFeedbackScreenWithData(Context context, Action action, Rating rating, int score, String campaignId);

    /** Same as {@link #provideUserFeedbackScreenWithData}. */
    default Intent buildIntent(Context context, Action action, Rating rating, int score, String campaignId) {
        return provideUserFeedbackScreenWithData(context, action, rating, score, campaignId);
    }
}
