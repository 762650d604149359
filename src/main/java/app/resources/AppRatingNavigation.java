package app.resources;

import android.content.ActivityNotFoundException;
import android.content.Context;

/**
 * Opens the screens of the app-rating flow from a widget or screen.
 */
public class AppRatingNavigation {
    private final Context context;
    private final AppRatingWidgetFactory builder;

    public AppRatingNavigation(Context context, AppRatingWidgetFactory builder) {
        this.context = context;
        this.builder = builder;
    }

    public void openAppRatingScreen() {
        context.startActivity(builder.provideAppRatingScreen(context));
    }

    /** The store's rating page, or its web page where no store app opens it. */
    public void openStoreRating() {
        try {
            context.startActivity(builder.provideGooglePlayRatingScreen(context));
        } catch (ActivityNotFoundException e) {
            context.startActivity(builder.provideGooglePlayFallback(context));
        }
    }

    public void openUserFeedback(boolean fromSettings) {
        context.startActivity(builder.provideUserFeedbackScreen(context, fromSettings));
    }

    public void openUserFeedbackSuccess() {
        context.startActivity(AppRatingWidgetFactory.provideUserFeedbackSuccessScreen(context));
    }
}
