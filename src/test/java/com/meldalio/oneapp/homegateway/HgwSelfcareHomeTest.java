/*
 * Drives the home gateway's selfcare screen under Robolectric against a StandInServer, and checks
 * both what the screen shows and what the server's state holds afterwards. Each test starts its
 * own server in try-with-resources and reaches the screen through openSelfcare. It then clicks by
 * visible text through AppStart and idles, so that pending work and server replies have landed
 * before it asserts. Server state is read and edited through HomeGatewayTest.home, and setting
 * "lock" on that home object before an action makes the server refuse the action. shareWifiDialog
 * finds the share dialog among the activity's fragments so its view can be read and clicked.
 */
package com.meldalio.oneapp.homegateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.service.ManageServiceTest;
import com.meldalio.oneapp.auth.LoginTest;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcare.HgwSelfcareActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.sharewifi.ShareWifiDialogFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.resources.ComponentContainer;
import app.resources.HomeGatewayComponent;
import app.resources.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HgwSelfcareHomeTest {

    /** Signs ana.test in and opens her fixed internet's home gateway from its manage screen, through telekom://hgw/ACC-100200. */
    private static Activity openSelfcare() throws Exception {
        // Reuses the manage-service flow, which signs in and opens the fixed internet's manage
        // screen; the selfcare screen is only reached from there.
        Activity manage = ManageServiceTest.openHomeInternet();
        AppStart.click(manage, "Home gateway");
        // follow picks up the activity the click started. The idle after it lets the selfcare
        // screen load its home, so callers can read the texts at once.
        Activity selfcare = AppStart.follow(manage);
        AppStart.idle();
        return selfcare;
    }

    @Test
    public void theHomeIsShownItsInternetPausesAndItsWifiIsShared() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity selfcare = openSelfcare();
            assertEquals(HgwSelfcareActivity.class, selfcare.getClass());
            // containsAll still passes when other texts are on screen. The message prints
            // everything that was visible, so a failure shows what the screen actually said.
            List<String> texts = AppStart.visibleTexts(selfcare);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Home", "Home gateway · HG-300", "Home gateway online",
                    "Internet connected", "Pause internet", "Home-WiFi", "3 connected devices", "1 mesh devices connected")));

            AppStart.click(selfcare, "Pause internet");
            // Pausing asks for confirmation first, and clicking the dialog's positive button is
            // what sends the request. The idle that follows is needed before the new labels
            // appear.
            ShadowDialog.getLatestDialog().findViewById(R.id.app_alert_dialog_positive).performClick();
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(selfcare).containsAll(Arrays.asList("Internet paused", "Resume internet")));
            // Checks that the pause reached the server's state and not only the screen's label.
            assertEquals("paused", HomeGatewayTest.home(server).get("internetStatus").getAsString());

            AppStart.click(selfcare, "Share Wi-Fi");
            AppStart.idle();
            // requireView throws if the fragment has no view yet, which is why the idle runs
            // first.
            View dialog = shareWifiDialog(selfcare).requireView();
            assertTrue(AppStart.visibleTexts(dialog).containsAll(Arrays.asList("Network: Home-WiFi", "Password: wifi-pass-2400")));
            AppStart.click(dialog, "Share Wi-Fi");
            // Sharing goes through a chooser, and the actual send intent travels inside it as
            // EXTRA_INTENT.
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The shared text packs the network type, the name and the password shown in the
            // dialog into one WIFI: string, with each field ended by a semicolon.
            assertEquals("WIFI:T:WPA;S:Home-WiFi;P:wifi-pass-2400;;", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void aPauseTheGatewayRefusesIsToldAndTheHomeStaysConnected() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity selfcare = openSelfcare();
            // The lock is set after the screen has loaded, so only the following pause request is
            // refused. The screen must then show the error and keep its connected label.
            HomeGatewayTest.home(server).addProperty("lock", true);
            AppStart.click(selfcare, "Pause internet");
            ShadowDialog.getLatestDialog().findViewById(R.id.app_alert_dialog_positive).performClick();
            AppStart.idle();
            List<String> texts = AppStart.visibleTexts(selfcare);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("The internet could not be paused.", "Internet connected")));
            // The refused pause leaves the server's internetStatus unchanged.
            assertEquals("connected", HomeGatewayTest.home(server).get("internetStatus").getAsString());
        }
    }

    @Test
    public void theWifiNameAndPasswordAreChangedAndAnEmptyNameIsRefused() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity selfcare = openSelfcare();
            AppStart.click(selfcare, "Wi-Fi security");
            AppStart.idle();
            // Both fields are read straight from the activity's view tree once the Wi-Fi security
            // form has opened in place.
            EditText name = selfcare.findViewById(R.id.wifi_security_name);
            EditText password = selfcare.findViewById(R.id.wifi_security_password);
            assertEquals("Home-WiFi", name.getText().toString());

            // A name of only spaces counts as empty. It is refused on the screen before any
            // request, so this save needs no idle.
            name.setText("  ");
            password.setText("new-pass-123");
            AppStart.click(selfcare, "Save");
            assertTrue(AppStart.visibleTexts(selfcare).contains("Enter the network name."));

            // The password typed earlier is still in its field, so this save sends the new name
            // and the new password together.
            name.setText("Ana's WiFi");
            AppStart.click(selfcare, "Save");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(selfcare).contains("Your Wi-Fi name and password are saved."));
            // The first entry of the home's wifi array holds the SSID and password that the form
            // edits.
            JsonObject wifi = HomeGatewayTest.home(server).getAsJsonArray("wifi").get(0).getAsJsonObject();
            assertEquals("Ana's WiFi", wifi.get("ssid").getAsString());
            assertEquals("new-pass-123", wifi.get("password").getAsString());
        }
    }

    /**
     * Returns the first ShareWifiDialogFragment attached to the activity's support fragment
     * manager; the activity must be an AppCompatActivity or the cast throws. If no such fragment
     * exists it throws an AssertionError, so the test fails with a readable message instead of a
     * NullPointerException.
     */
    private static ShareWifiDialogFragment shareWifiDialog(Activity activity) {
        for (Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareWifiDialogFragment) {
                return (ShareWifiDialogFragment) fragment;
            }
        }
        throw new AssertionError("The share Wi-Fi dialog is not shown");
    }
}
