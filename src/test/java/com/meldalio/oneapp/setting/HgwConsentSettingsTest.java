/*
 * Covers the home gateway consent reached from the consents tab: its read-more sheet with a link
 * from the server, a revocation the server stores, and a revocation the server refuses. Both tests
 * edit the gateway's first consent in the server state. The first makes its edit before opening
 * the screen, so the screen shows the new texts. The second edits after opening, so only the save
 * meets the change. revokeAndSave is shared by both tests and requires the consent to start
 * granted.
 */
package com.meldalio.oneapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.components.hgwconsent.detail.HgwDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.resources.AppResources2;
import standin.StandInServer;

/**
 * The fixed tall screen keeps the detail screen's controls laid out the same way in every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HgwConsentSettingsTest {

    /** The privacy tab lists the home gateway of ana.test's fixed internet; its row opens the gateway's consents. */
    private static Activity openHgwConsents(String text) throws InterruptedException {
        Activity settings = SettingsTest.openSettings();
        AppStart.click(settings, "Privacy and notifications");
        Activity consents = AppStart.follow(settings);
        AppStart.click(consents, "Consents");
        // Waits for the consents tab to load, so the gateway row exists when it is clicked.
        AppStart.idle();
        AppStart.click(consents, "Home gateway ACC-100200");
        Activity detail = AppStart.follow(consents);
        assertEquals(HgwDetailActivity.class, detail.getClass());
        // text is the description the caller expects: the server's default one, or the long one a
        // test wrote into the state.
        assertTrue(AppStart.visibleTexts(detail).containsAll(java.util.Arrays.asList(
                "Home network data", text)));
        return detail;
    }

    /**
     * Always reads the first entry of home-ACC-100200's consents, which is the consent the detail
     * screen shows and saves.
     */
    private static JsonObject homeConsent(StandInServer server) {
        return server.state().getAsJsonObject("hgw").getAsJsonObject("homes").getAsJsonObject("home-ACC-100200")
                .getAsJsonArray("consents").get(0).getAsJsonObject();
    }

    /** Unchecks the granted consent, saves and confirms the revocation. */
    private static void revokeAndSave(Activity detail) {
        // The checkbox must start checked, otherwise the click below would grant instead of
        // revoke.
        AppCheckbox checkbox = detail.findViewById(AppResources2.ViewIds.CHECKBOX);
        assertTrue(checkbox.isChecked());
        // Clicking the title text toggles the checkbox.
        AppStart.click(detail, "Home network data");
        assertFalse(checkbox.isChecked());
        AppStart.click(detail, "Save");
        // Save first asks for confirmation, and the newest dialog is that prompt. Clicking Revoke
        // there sends the save.
        Dialog confirmation = ShadowDialog.getLatestDialog();
        AppStart.click(confirmation.getWindow().getDecorView(), "Revoke");
    }

    @Test
    public void theHomeGatewaysConsentIsListedFromTheServerAndItsRevocationSaved() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // A description too long for the row, and a link, which the read-more sheet shows.
            JsonObject detailTexts = homeConsent(server).getAsJsonObject("consentDetail");
            String text = "We process the devices, traffic and Wi-Fi settings of your home network to show them "
                    + "in the app, to pause the internet of a device and to protect your home from threats. "
                    + "The data stays with us and is deleted when you revoke this consent or end the service.";
            detailTexts.addProperty("text", text);
            JsonObject link = new JsonObject();
            link.addProperty("url", "https://example.com/hgw-privacy");
            link.addProperty("title", "Home network privacy notice");
            // Appended to the existing links array. The sheet lists it by its title, which is the
            // text clicked below.
            detailTexts.getAsJsonArray("links").add(link);
            Activity detail = openHgwConsents(text);

            detail.findViewById(AppResources2.ViewIds.readMoreButton).performClick();
            AppStart.idle();
            // The sheet is a DialogFragment, so its texts are read from its dialog's window, not
            // from the activity's.
            DialogFragment sheet = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("APP_BOTTOM_SHEET");
            View sheetView = sheet.getDialog().getWindow().getDecorView();
            assertTrue(AppStart.visibleTexts(sheetView).containsAll(java.util.Arrays.asList("Home network data", text)));
            AppStart.click(sheetView, "Home network privacy notice");
            assertEquals("https://example.com/hgw-privacy",
                    Shadows.shadowOf(detail.getApplication()).getNextStartedActivity().getDataString());
            // The sheet is closed before revoking, so the next clicks act on the detail screen.
            sheet.dismiss();

            revokeAndSave(detail);
            AppStart.idle();
            // A stored revocation sets isGranted to false and finishes the screen.
            assertFalse(homeConsent(server).get("isGranted").getAsBoolean());
            assertTrue(detail.isFinishing());
        }
    }

    @Test
    public void aSaveTheServerRefusesKeepsTheScreenAndStoresNothing() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity detail = openHgwConsents("Allow processing of your home network data to manage your router.");
            // The server no longer knows the consent's code, so it refuses the save.
            homeConsent(server).addProperty("code", "HGW_RETIRED");
            revokeAndSave(detail);
            AppStart.idle();
            // After the refusal the consent stays granted, the screen stays open, and the submit
            // button is enabled again for another try.
            assertTrue(homeConsent(server).get("isGranted").getAsBoolean());
            assertFalse(detail.isFinishing());
            assertTrue(detail.findViewById(AppResources2.ViewIds.SUBMIT_BUTTON).isEnabled());
        }
    }
}
