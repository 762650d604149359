/*
 * Tests the home gateway's internet security screen: its restricted websites, the info sheet for a
 * threat category, allowing a website through a confirm dialog, and the full website list.
 * openInternetSecurity first opens the device list so the home is loaded, then starts the top
 * intent of the internet security deep link. Each allow is checked on the StandInServer's threat
 * data with blocked. When the gateway is locked, the website must stay blocked both on the server
 * and on screen.
 */
package com.meldalio.oneapp.homegateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;
import com.meldalio.oneapp.homegateway.components.internetsecurity.allowwebsitedialog.AllowWebsiteDialogFragment;
import com.meldalio.oneapp.homegateway.components.internetsecurity.internetsecuritywebsites.InternetSecurityWebsitesActivity;
import com.meldalio.oneapp.homegateway.components.internetsecurity.manageinternetsecurity.ManageInternetSecurityActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.ComponentContainer;
import app.resources.HgwComponent;
import app.resources.HomeGatewayComponent;
import app.resources.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HgwInternetSecurityTest {

    /**
     * Signs ana.test in, opens her home gateway (which loads her home), then its internet security
     * as telekom://hgw/ACC-100200/internetSecurity does.
     */
    private static Activity openInternetSecurity() throws InterruptedException {
        Activity gateway = HomeGatewayTest.openDevices();
        // The builder returns the whole back stack for the link; only its last intent, the top
        // screen, is started here.
        List<Intent> stack = HomeGatewayTest.builder().provideInternetSecurityScreenDeeplink(gateway, "ACC-100200", null, null, null, null).intents;
        Activity security = AppStart.open(stack.get(stack.size() - 1));
        AppStart.idle();
        return security;
    }

    private static boolean blocked(StandInServer server, String threatId) {
        // Looks the threat up by id in the served home's threats.websites array.
        for (JsonElement item : HomeGatewayTest.home(server).getAsJsonObject("threats").getAsJsonArray("websites")) {
            JsonObject threat = item.getAsJsonObject();
            if (threatId.equals(threat.get("id").getAsString())) {
                return threat.get("blocked").getAsBoolean();
            }
        }
        // A missing id fails the test with that id, instead of being read as not blocked.
        throw new AssertionError(threatId);
    }

    /** Taps Allow on the restricted website shown first, then Allow in the dialog that asks. */
    private static void allowFirstWebsite(Activity activity) {
        // The Allow button is looked up inside the first restricted website row, so the website
        // allowed is the one listed first.
        activity.findViewById(R.id.restricted_website).findViewById(R.id.btn_allow).performClick();
        // Runs the main looper so the dialog that the click shows is added before it is looked up
        // by its tag.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog is shown under the tag ManageInternetSecurityActivity; if it is missing, the
        // instanceof check fails and reports the fragment found, or null.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("ManageInternetSecurityActivity");
        assertTrue(String.valueOf(dialog), dialog instanceof AllowWebsiteDialogFragment);
        AppStart.click(dialog.requireView(), "Allow");
    }

    @Test
    public void aBlockedWebsiteAllowedFromTheThreatsIsAllowedOnTheGateway() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity activity = openInternetSecurity();
            assertEquals(ManageInternetSecurityActivity.class, activity.getClass());
            List<String> texts = AppStart.visibleTexts(activity);
            // The screen lists malware.example and counts one further restricted website as and 1
            // more.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Home", "Restricted websites", "Ana's phone",
                    "malware.example", "and 1 more", "See all")));

            AppStart.click(activity, "Malicious hosts");
            DialogFragment sheet = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag("APP_BOTTOM_SHEET");
            // The sheet's texts live in its dialog window, so they are read from that window's
            // decor view.
            texts = AppStart.visibleTexts(sheet.getDialog().getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Malicious hosts",
                    "Your devices cannot reach servers known to spread malware.",
                    "Your home gateway protects every device in your home.")));
            sheet.getDialog().findViewById(R.id.close_button).performClick();
            AppStart.idle();
            // Closing removes the sheet, so no fragment is left under its tag.
            assertNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("APP_BOTTOM_SHEET"));

            allowFirstWebsite(activity);
            AppStart.idle();
            // threat-1 is the first listed website, the one allowed above.
            assertFalse(blocked(server, "threat-1"));
            texts = AppStart.visibleTexts(activity);
            // After the allow, the website moves to the allowed section and offers Block.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Allowed websites", "malware.example", "Block")));

            AppStart.click(activity, "See all");
            Activity websites = AppStart.follow(activity);
            assertEquals(InternetSecurityWebsitesActivity.class, websites.getClass());
            AppStart.idle();
            texts = AppStart.visibleTexts(websites);
            // The full list shows both sections, with the other website still blocked.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Allowed", "malware.example", "Blocked", "phishing.example")));
        }
    }

    @Test
    public void anAllowTheLockedGatewayRefusesLeavesTheWebsiteRestricted() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity activity = openInternetSecurity();
            // Set once the screen has loaded, so only the allow is refused.
            HomeGatewayTest.home(server).addProperty("lock", true);
            allowFirstWebsite(activity);
            AppStart.idle();
            assertTrue(blocked(server, "threat-1"));
            List<String> texts = AppStart.visibleTexts(activity);
            // The website stays under the restricted websites and still offers Allow.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Restricted websites", "malware.example", "Allow")));
        }
    }
}
