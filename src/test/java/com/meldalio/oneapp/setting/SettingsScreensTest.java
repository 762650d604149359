package com.meldalio.oneapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity;
import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;
import com.meldalio.oneapp.setting.components.serviceandbillingaccountlisting.ServiceAndBillingAccountListingActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The settings screens the landing opens: legal documents, the services and billing accounts, the
 * profile, the push rejection information and the internal tool.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class SettingsScreensTest {

    @Test
    public void theLegalDocumentsListTheCmsDocumentsAndTheAppAndOpenATappedOne() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity settings = SettingsTest.openSettings();
            AppStart.click(settings, "Legal documents");
            Activity legal = AppStart.follow(settings);
            assertEquals(LegalDocumentsListActivity.class, legal.getClass());
            List<String> texts = AppStart.visibleTexts(legal);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Terms and conditions", "Privacy policy", "App", "oneapp")));

            AppStart.click(legal, "Privacy policy");
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("http://localhost/legal/privacy", opened.getDataString());
        }
    }

    @Test
    public void theServicesTabListsTheProfilesServicesAndOpensOne() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity settings = SettingsTest.openSettings();
            AppStart.click(settings, "Services and billing accounts");
            Activity listing = AppStart.follow(settings);
            assertEquals(ServiceAndBillingAccountListingActivity.class, listing.getClass());
            AppStart.idle();
            List<String> texts = AppStart.visibleTexts(listing);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Mobile 38267000001", "Home internet ACC-100200")));

            AppStart.click(listing, "Home internet ACC-100200");
            Activity service = AppStart.follow(listing);
            assertEquals(NotImplementedActivity.class, service.getClass());
            assertTrue(AppStart.visibleTexts(service).contains("service details"));
        }
    }
}
