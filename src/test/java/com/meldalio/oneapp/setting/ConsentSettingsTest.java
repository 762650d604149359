/*
 * Drives the privacy and notifications screens under Robolectric against a server started in each
 * test, and checks both what the screens show and what the server's JSON state holds after a save.
 * Tests reach the consent screen through SettingsTest.openSettings and openConsentSettings, click
 * rows and buttons by their visible text, and call AppStart.idle before reading server state, so
 * that the save has reached it. The refusal test edits the server state between loading the tab
 * and saving. The last test binds ConsentItemView directly rather than going through a screen.
 */
package com.meldalio.oneapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.serviceconsents.ServiceConsentsActivity;
import com.meldalio.oneapp.setting.components.serviceconsents.elements.ConsentItemView;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity;
import com.meldalio.oneapp.setting.components.readmoredetailactivity.ReadMoreDetailActivity;
import com.meldalio.oneapp.setting.components.serviceandbillingaccountlisting.ServiceAndBillingAccountListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.resources.AppResources2;
import app.resources.ConsentItem;
import standin.StandInServer;

/**
 * The w411dp-h1600dp qualifier gives every test the same tall portrait screen, so the rows clicked
 * by text are laid out the same way in each run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ConsentSettingsTest {

    /** Opens "Privacy and notifications" from the settings landing. */
    private static Activity openConsentSettings() throws InterruptedException {
        Activity settings = SettingsTest.openSettings();
        AppStart.click(settings, "Privacy and notifications");
        Activity consents = AppStart.follow(settings);
        // Fails here, before any test step, if the click opened a screen other than
        // ConsentSettingsActivity.
        assertEquals(ConsentSettingsActivity.class, consents.getClass());
        return consents;
    }

    /**
     * Returns user-1's saved answers as a map from consent key to boolean. If a level is missing,
     * Gson returns null and the next call throws NullPointerException.
     */
    private static JsonObject answers(StandInServer server) {
        return server.state().getAsJsonObject("consents").getAsJsonObject("answers").getAsJsonObject("user-1");
    }

    @Test
    public void notificationAndPrivacyConsentsChangedInTheSettingsAreSaved() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity consents = openConsentSettings();
            // Toggles the offers consent. The assertion below shows that it ends false, so it
            // starts granted.
            AppStart.click(consents, "Offer notifications");
            AppStart.click(consents, "Save changes");
            // Without this wait, the server state and the confirmation text would be read before
            // the save has been applied.
            AppStart.idle();
            assertFalse(answers(server).get("offers").getAsBoolean());
            assertTrue(AppStart.visibleTexts(consents).contains("Your notification settings are saved."));

            // The second tab has its own rows, answer keys and confirmation text, but the save
            // button text is the same.
            AppStart.click(consents, "Consents");
            assertTrue(AppStart.visibleTexts(consents).containsAll(java.util.Arrays.asList("Terms of service", "Personalised offers")));

            AppStart.click(consents, "Personalised offers");
            AppStart.click(consents, "Save changes");
            AppStart.idle();
            // personalized starts false (the refusal test asserts that it stays false), so one
            // click grants it.
            assertTrue(answers(server).get("personalized").getAsBoolean());
            assertTrue(AppStart.visibleTexts(consents).contains("Your consents are saved."));
        }
    }

    @Test
    public void aSaveTheServerRefusesStoresNothing() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity consents = openConsentSettings();
            AppStart.click(consents, "Consents");
            // The server no longer knows the consent, so it refuses the save.
            server.state().getAsJsonObject("consents").getAsJsonArray("catalog").remove(1);
            AppStart.click(consents, "Personalised offers");
            AppStart.click(consents, "Save changes");
            AppStart.idle();
            // Still false after the refused save: the stored answer was left as it was.
            assertFalse(answers(server).get("personalized").getAsBoolean());
            assertFalse(AppStart.visibleTexts(consents).contains("Your consents are saved."));
            // The refusal starts CodeBasedErrorScreen as the next activity instead of showing the
            // saved message.
            assertEquals(CodeBasedErrorScreen.class.getName(),
                    Shadows.shadowOf(consents.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void readMoreShowsTheConsentAndItsDocument() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity consents = openConsentSettings();
            AppStart.click(consents, "Consents");
            // The row's read-more button, which a description too long for the row shows.
            View row = (View) AppStart.find(consents.getWindow().getDecorView(), "Terms of service").getParent().getParent();
            row.findViewById(AppResources2.ViewIds.readMoreButton).performClick();
            Activity detail = AppStart.follow(consents);
            // The detail screen shows the consent's full description, so the assertion below finds
            // the whole sentence.
            assertEquals(ReadMoreDetailActivity.class, detail.getClass());
            assertTrue(AppStart.visibleTexts(detail).contains("Terms of service is required to use the service."));
            AppStart.click(detail, "Read Terms of service");
            // getNextStartedActivity hands back the intent the document link started, so the test
            // can check it without any viewer running.
            Intent document = Shadows.shadowOf(detail.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, document.getAction());
            assertEquals("https://example.com/terms", document.getDataString());
        }
    }

    @Test
    public void theServicesListingOpensAServiceWhoseConsentsAreChangedAndSaved() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity settings = SettingsTest.openSettings();
            AppStart.click(settings, "Services and billing accounts");
            Activity listing = AppStart.follow(settings);
            assertEquals(ServiceAndBillingAccountListingActivity.class, listing.getClass());
            // Waits until the listing's service rows have arrived before their texts are read.
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(listing).containsAll(java.util.Arrays.asList("Mobile 38267000001", "Home internet ACC-100200")));
            AppStart.click(listing, "Mobile 38267000001");
            Activity service = AppStart.follow(listing);
            assertEquals(ServiceConsentsActivity.class, service.getClass());
            assertTrue(AppStart.visibleTexts(service).containsAll(java.util.Arrays.asList("Marketing", "Usage analysis")));

            // On this screen the row is one parent above the title, not two as on the consents
            // tab.
            View row = (View) AppStart.find(service.getWindow().getDecorView(), "Marketing").getParent();
            row.findViewById(AppResources2.ViewIds.checkbox).performClick();
            AppStart.click(service, "Save");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(service).contains("Your consent choices have been saved."));
            // Service answers are stored per service number, under the same number the tapped row
            // showed.
            JsonObject saved = server.state().getAsJsonObject("consents").getAsJsonObject("serviceAnswers").getAsJsonObject("38267000001");
            // A single checkbox click grants both service-marketing and service-marketing-sms, so
            // one row stores more than one key.
            assertTrue(saved.get("service-marketing").getAsBoolean());
            assertTrue(saved.get("service-marketing-sms").getAsBoolean());
        }
    }

    /** A row the list reuses shows the consent bound to it, also hidden while saving, and no read more without a description. */
    @Test
    public void aReusedConsentRowShowsOnlyTheConsentBoundToIt() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The settings activity serves only as the row's context. The server must still be
            // running, because openSettings signs in through it.
            ConsentItemView row = new ConsentItemView(SettingsTest.openSettings());
            // The first bind shows a granted consent with a description, which leaves state behind
            // that the second bind must replace.
            row.bind(new ConsentItem.ConsentViewHolder(0, null, new Gson().fromJson(
                    "{\"name\": \"Marketing\", \"description\": \"Offers\", \"value\": true}", Consent.class), true));
            // As a collapsed long description leaves it.
            row.findViewById(AppResources2.ViewIds.readMore).setVisibility(View.VISIBLE);
            ConsentItem.ConsentViewHolder hidden = new ConsentItem.ConsentViewHolder(0, null, new Gson().fromJson(
                    "{\"name\": \"Usage analysis\", \"description\": \"\", \"value\": false}", Consent.class), false);
            hidden.setVisible(false);
            row.bind(hidden);
            // Title, check state and read-more visibility must all come from the second holder,
            // not linger from the first.
            assertEquals("Usage analysis", ((TextView) row.findViewById(AppResources2.ViewIds.tvTitle)).getText().toString());
            assertFalse(((CompoundButton) row.findViewById(AppResources2.ViewIds.checkbox)).isChecked());
            assertEquals(View.GONE, row.findViewById(AppResources2.ViewIds.readMore).getVisibility());
        }
    }
}
