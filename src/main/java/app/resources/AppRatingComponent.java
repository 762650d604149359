/*
 * Declares six inject overloads, one for each app-rating screen, card or banner class. The
 * overload is picked at compile time from the argument's static type, so an object held under a
 * wider type matches none of them and must be cast to its own class first.
 */
package app.resources;

import com.meldalio.oneapp.apprating.components.appratingscreen.AppRatingActivity;
import com.meldalio.oneapp.apprating.components.appratingwidget.card.AppRatingCard;
import com.meldalio.oneapp.apprating.components.userfeedback.UserFeedbackActivity;
import com.meldalio.oneapp.apprating.components.userfeedbacksuccess.UserFeedbackSuccessActivity;

/**
 * Members injection for the app-rating screens and widgets; the installed component implements it.
 */
public interface AppRatingComponent {
    void inject(AppRatingActivity activity);

    void inject(UserFeedbackActivity activity);

    void inject(UserFeedbackSuccessActivity activity);

    void inject(AppRatingCard card);

    void inject(BannerWidget widget);

    void inject(CompactBannerWidget widget);
}
