package com.meldalio.oneapp.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.dashboard.dashboard.appupdate.AppUpdateInfoDialogFragment;
import com.meldalio.oneapp.home.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import standin.StandInServer;

/**
 * After an app update the start loads what is new in the version (the start-up API's first-intro
 * meta), which the home shows in the update information dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateInfoTest {

    /** Starts the app after the given version ran last and signs in; the dialog the home shows, null where none. */
    private static AppUpdateInfoDialogFragment showAfterRunning(String lastVersion) throws InterruptedException {
        // commit writes synchronously, so the version is stored before sign-in starts the home.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppUpdateInfo", Context.MODE_PRIVATE).edit()
                .putString("LAST_VERSION", lastVersion).commit();
        Activity home = HomeTest.signIn();
        AppStart.idle();
        // The home must be a FragmentActivity. The result is null when no fragment with the tag
        // appUpdateInfo was added.
        return (AppUpdateInfoDialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("appUpdateInfo");
    }

    @Test
    public void afterAnUpdateTheDialogShowsWhatIsNewOpensItsLinksAndItsButtonClosesIt() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The description holds an HTML anchor. The test expects it rendered as a Spanned
            // whose ClickableSpan opens the href.
            server.state().getAsJsonObject("firstIntro").getAsJsonObject("en").addProperty("description",
                    "Pay your bills in the app. <a href=\"https://example.com/news\">Read more</a>");
            // 0.0.1 differs from the installed version, so the dialog is expected to show.
            AppUpdateInfoDialogFragment dialog = showAfterRunning("0.0.1");
            assertEquals("Welcome", ((TextView) dialog.requireView().findViewById(R.id.title)).getText().toString());
            TextView description = dialog.requireView().findViewById(R.id.description);
            Spanned text = (Spanned) description.getText();
            assertTrue(text.toString().startsWith("Pay your bills in the app."));
            // Calls the first span's onClick directly instead of simulating a touch. The resulting
            // start is recorded on the application shadow.
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(description);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("https://example.com/news", opened.getDataString());

            AppStart.click(dialog.requireView(), "Got it");
            AppStart.idle();
            assertFalse(dialog.isAdded());
            assertEquals(null, dialog.mSessionVariables.getAppUpdateInfo());
        }
    }

    @Test
    public void aStartOfTheVersionThatRanLastShowsNoUpdateInformation() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // versionName can be null here, and an empty string is stored instead.
            String version = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
            assertEquals(null, showAfterRunning(version == null ? "" : version));
        }
    }
}
