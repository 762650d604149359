package app.resources;

import android.content.Context;

/**
 * A card or banner that asks the user to rate the app.
 */
public interface AppRatingWidget {

    Context getViewContext();

    void setPresenter(AppRatingPresenter presenter);

    /** Takes the widget off the screen once the user rated or put the rating off. */
    void hide();
}
