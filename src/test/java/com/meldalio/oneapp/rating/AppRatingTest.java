/*
 * Exercises the app-rating prompt end to end. Each test writes APP_START_COUNT into the AppRating
 * preferences, signs in, asks the home's rating builder for its banner and follows the rating,
 * feedback and store screens. A low score is stored as RATING and leads to feedback, while a high
 * score is stored and leads to StoreRatingActivity; after either, or after Not now, the builder
 * gives no banner. A campaign's self-handled payload, passed to the in-app listener, shows a star
 * dialog whose score is carried into the feedback screen.
 */
package com.meldalio.oneapp.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.apprating.components.appratingscreen.AppRatingActivity;
import com.meldalio.oneapp.apprating.components.userfeedback.UserFeedbackActivity;
import com.meldalio.oneapp.apprating.components.userfeedbacksuccess.UserFeedbackSuccessActivity;
import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.home.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.R;
import app.resources.ActionCallbackPayload;
import app.resources.MoEInAppHelper;
import standin.StandInServer;
import standin.store.StoreRatingActivity;

/**
 * The app-rating prompt, due after the CMS's number of app starts (appRating in the seed's CMS
 * configuration: three starts, feedback up to three stars), and a campaign's rating dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRatingTest {

    private static SharedPreferences ratingPreferences() {
        // Uses the file and key names the builder reads, so writes here set when the prompt is
        // due.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppRating", Context.MODE_PRIVATE);
    }

    /** The banner the app-rating builder that the home holds gives, or null when no prompt is due; no first-commit screen places it. */
    private static View banner(Activity home) {
        return ((IAppRatingBuilder) ((BaseActivity<?>) home).getMAppRatingBuilder()).maybeProvideBannerWidget(home, null);
    }

    private static void pickStar(Activity screen, int score) {
        LinearLayout stars = screen.findViewById(R.id.app_rating_stars);
        // Scores are 1-based and the stars are children in order, so score 2 clicks child 1.
        stars.getChildAt(score - 1).findViewById(R.id.starImage).performClick();
    }

    /** Writes feedback on the feedback screen, sends it and returns the screen that follows. */
    private static Activity sendFeedback(Activity feedback) throws InterruptedException {
        // Send is disabled while the text is empty, so this is checked before typing.
        assertFalse(feedback.findViewById(R.id.user_feedback_send).isEnabled());
        ((EditText) feedback.findViewById(R.id.user_feedback_text)).setText("The bills are hard to find.");
        AppStart.click(feedback, "Send feedback");
        return AppStart.follow(feedback);
    }

    @Test
    public void aDuePromptOpensTheRatingAndALowRatingIsKeptAndAsksForFeedback() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // commit writes at once, unlike apply, so the count is in place before sign-in; 3
            // meets the three starts.
            ratingPreferences().edit().putInt("APP_START_COUNT", 3).commit();
            Activity home = HomeTest.signIn();
            View banner = banner(home);
            assertTrue(AppStart.visibleTexts(banner).contains("Do you like the app?"));

            AppStart.click(banner, "Rate the app");
            Activity rating = AppStart.follow(home);
            assertEquals(AppRatingActivity.class, rating.getClass());
            // Send rating stays off until a star is picked.
            assertFalse(rating.findViewById(R.id.app_rating_submit).isEnabled());
            pickStar(rating, 2);
            AppStart.click(rating, "Send rating");
            Activity feedback = AppStart.follow(rating);
            assertEquals(UserFeedbackActivity.class, feedback.getClass());
            // The score is stored as soon as it is sent, before any feedback.
            assertEquals(2, ratingPreferences().getInt("RATING", 0));

            Activity success = sendFeedback(feedback);
            assertEquals(UserFeedbackSuccessActivity.class, success.getClass());
            assertTrue(AppStart.visibleTexts(success).contains("Thank you for your feedback"));
            // Once a rating has been given, the builder offers no banner again.
            assertNull(banner(home));
        }
    }

    @Test
    public void thePromptIsDueAfterTheSetStartsAgainOnceDismissedAndAHighRatingOpensTheStore() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            ratingPreferences().edit().putInt("APP_START_COUNT", 2).commit();
            Activity home = HomeTest.signIn();
            // Two starts is one short of three, so there is no banner.
            assertNull(banner(home));

            ratingPreferences().edit().putInt("APP_START_COUNT", 3).commit();
            View banner = banner(home);
            AppStart.click(banner, "Not now");
            // Not now hides the banner in place, and the builder gives none at the same count.
            assertEquals(View.GONE, banner.getVisibility());
            assertNull(banner(home));
            // 3 at dismissal plus three more starts makes 6, when the prompt is due again; the
            // banner is asked for again without a new sign-in.
            ratingPreferences().edit().putInt("APP_START_COUNT", 6).commit();
            AppStart.click(banner(home), "Rate the app");

            Activity rating = AppStart.follow(home);
            pickStar(rating, 4);
            AppStart.click(rating, "Send rating");
            // 4 is above three stars, so the rating goes to the store screen instead of feedback.
            Activity store = AppStart.follow(rating);
            assertEquals(StoreRatingActivity.class, store.getClass());
            // The store intent's data names this app's package.
            assertEquals("market://details?id=" + rating.getPackageName(), store.getIntent().getDataString());
            assertEquals(4, ratingPreferences().getInt("RATING", 0));
            assertNull(banner(home));
        }
    }

    @Test
    public void aCampaignsRatingDialogTakesTheScoreToTheFeedback() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            ActionCallbackPayload payload = new ActionCallbackPayload("campaign-7", "Rate us", null);
            payload.campaign = new ActionCallbackPayload.Campaign("SELF_HANDLED");
            // The campaign data asks for stars from 1 to 5 and a FEEDBACK next action after Send.
            payload.campaignData = "{\"title\": \"How are we doing?\", \"ratingType\": \"STARS\", \"scoreMin\": 1,"
                    + " \"scoreMax\": 5, \"submitAction\": {\"nextAction\": \"FEEDBACK\"}}";
            MoEInAppHelper.getInstance().inAppNotificationListener.onSelfHandledAvailable(payload);
            // Idles so whatever the listener started has run before the dialog is looked up.
            AppStart.idle();

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            View content = dialog.getWindow().getDecorView();
            assertTrue(AppStart.visibleTexts(content).contains("How are we doing?"));
            ViewGroup scale = content.findViewById(R.id.rating_dialog_scale);
            ((ViewGroup) scale.getChildAt(0)).getChildAt(1).findViewById(R.id.starImage).performClick();
            AppStart.click(content, "Send");

            Activity feedback = AppStart.follow(home);
            assertEquals(UserFeedbackActivity.class, feedback.getClass());
            // 2 of 5 is the picked score and the campaign's scoreMax.
            assertTrue(AppStart.visibleTexts(feedback).contains("You rated 2 of 5."));
            assertFalse(dialog.isShowing());
            assertEquals(UserFeedbackSuccessActivity.class, sendFeedback(feedback).getClass());
        }
    }
}
