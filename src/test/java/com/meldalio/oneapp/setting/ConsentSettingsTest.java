package com.meldalio.oneapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.google.gson.Gson;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.setting.components.serviceconsents.ServiceConsentsActivity;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity;
import com.meldalio.oneapp.setting.components.readmoredetailactivity.ReadMoreDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.resources.AppResources2;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ConsentSettingsTest {

    /** Opens "Privacy and notifications" from the settings landing. */
    private static Activity openConsentSettings() throws InterruptedException {
        Activity settings = SettingsTest.openSettings();
        AppStart.click(settings, "Privacy and notifications");
        Activity consents = AppStart.follow(settings);
        assertEquals(ConsentSettingsActivity.class, consents.getClass());
        return consents;
    }

    private static JsonObject answers(StandInServer server) {
        return server.state().getAsJsonObject("consents").getAsJsonObject("answers").getAsJsonObject("user-1");
    }

    @Test
    public void notificationAndPrivacyConsentsChangedInTheSettingsAreSaved() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity consents = openConsentSettings();
            AppStart.click(consents, "Offer notifications");
            AppStart.click(consents, "Save changes");
            AppStart.idle();
            assertFalse(answers(server).get("offers").getAsBoolean());
            assertTrue(AppStart.visibleTexts(consents).contains("Your notification settings are saved."));

            AppStart.click(consents, "Consents");
            assertTrue(AppStart.visibleTexts(consents).containsAll(java.util.Arrays.asList("Terms of service", "Personalised offers")));

            AppStart.click(consents, "Personalised offers");
            AppStart.click(consents, "Save changes");
            AppStart.idle();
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
            assertFalse(answers(server).get("personalized").getAsBoolean());
            assertFalse(AppStart.visibleTexts(consents).contains("Your consents are saved."));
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
            View row = (View) find(consents.getWindow().getDecorView(), "Terms of service").getParent().getParent();
            row.findViewById(AppResources2.ViewIds.readMoreButton).performClick();
            Activity detail = AppStart.follow(consents);
            assertEquals(ReadMoreDetailActivity.class, detail.getClass());
            assertTrue(AppStart.visibleTexts(detail).contains("Terms of service is required to use the service."));
            AppStart.click(detail, "Read Terms of service");
            Intent document = Shadows.shadowOf(detail.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, document.getAction());
            assertEquals("https://example.com/terms", document.getDataString());
        }
    }

    @Test
    public void theConsentsOfAServiceAreChangedAndSaved() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The screen of one of the signed-in user's services, as its asset opens it.
            Activity settings = SettingsTest.openSettings();
            ManageableAsset asset = new Gson().fromJson("{\"id\":\"38267000001\",\"name\":\"Mobile 38267000001\"}",
                    ManageableAsset.class);
            Activity service = AppStart.open(new Intent(settings, ServiceConsentsActivity.class).putExtra("EXTRA_ASSET", asset));
            assertTrue(AppStart.visibleTexts(service).containsAll(java.util.Arrays.asList("Marketing", "Usage analysis")));

            View row = (View) find(service.getWindow().getDecorView(), "Marketing").getParent();
            row.findViewById(AppResources2.ViewIds.checkbox).performClick();
            AppStart.click(service, "Save");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(service).contains("Your consent choices have been saved."));
            JsonObject saved = server.state().getAsJsonObject("consents").getAsJsonObject("serviceAnswers").getAsJsonObject("38267000001");
            assertTrue(saved.get("service-marketing").getAsBoolean());
            assertTrue(saved.get("service-marketing-sms").getAsBoolean());
        }
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
