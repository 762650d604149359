/*
 * Runs sign-in into the onboarding's privacy consent sheet when a consent is still unanswered,
 * then checks that the answer is saved and the home opens. It also checks that a save the server
 * refuses leaves nothing stored and opens the error screen. The shared helper removes one stored
 * answer, signs in, goes past the summary page and toggles the offers consent. It returns the
 * sheet's view so each test decides when to press Continue.
 */
package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The privacy consents still to answer after sign-in, saved by the onboarding's consent sheet. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingConsentTest {

    /** ana.test has not answered the personalised offers: signing in opens the sheet with it, after their summary. */
    private static View signInToTheSheet(StandInServer server, Activity landing) throws InterruptedException {
        // Removing the stored personalized answer for user-1 leaves that consent unanswered, which
        // is what makes sign-in show the sheet.
        server.state().getAsJsonObject("consents").getAsJsonObject("answers").getAsJsonObject("user-1").remove("personalized");
        LoginTest.logIn(landing, "ana.test", "Start1234");
        AppStart.idle();
        // The sheet is a dialog fragment found by its tag in the landing's fragment manager, and
        // its texts are read from the dialog window's view.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) landing).getSupportFragmentManager().findFragmentByTag("APP_BOTTOM_SHEET");
        View rows = sheet.getDialog().getWindow().getDecorView();
        assertTrue(AppStart.visibleTexts(rows).contains("Please review the terms and conditions and the privacy statement."));
        // The first Continue moves past the summary page to the consent rows.
        AppStart.click(rows, "Continue");
        AppStart.idle();
        ((View) AppStart.find(rows, "I want offers chosen for me.").getParent()).performClick();
        // The sheet view is returned before its final Continue, so each test can change server
        // state before saving.
        return rows;
    }

    /**
     * Reads user-1's answers from the live server state, so it reflects what the save wrote.
     */
    private static JsonObject answers(StandInServer server) {
        return server.state().getAsJsonObject("consents").getAsJsonObject("answers").getAsJsonObject("user-1");
    }

    @Test
    public void theAnswerIsSavedAndTheHomeOpens() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            // This Continue saves the answer chosen in the helper and leaves the landing for the
            // home.
            AppStart.click(signInToTheSheet(server, landing), "Continue");
            assertEquals(HomeBlankActivity.class, AppStart.follow(landing).getClass());
            assertTrue(answers(server).get("personalized").getAsBoolean());
        }
    }

    @Test
    public void aRefusedSaveOpensTheErrorScreenAndStoresNothing() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            View rows = signInToTheSheet(server, landing);
            // The server no longer knows the consent, so it refuses the save.
            server.state().getAsJsonObject("consents").getAsJsonArray("catalog").remove(1);
            AppStart.click(rows, "Continue");
            AppStart.idle();
            // The refused save leaves the personalized answer absent, as the helper removed it.
            assertFalse(answers(server).has("personalized"));
            // Reads the error screen from the application's queue of started activities rather
            // than following the landing.
            assertEquals(CodeBasedErrorScreen.class.getName(),
                    shadowOf(landing.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
