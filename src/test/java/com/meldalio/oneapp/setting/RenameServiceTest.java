package com.meldalio.oneapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.setting.components.serviceandbillingaccountlisting.ServiceAndBillingAccountListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.ServiceItem;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class RenameServiceTest {

    /**
     * No first-commit code calls openRenameService (the listing's ServiceRenameListener), so the test
     * calls it on the listing reached from the settings, as a service row's rename action would.
     */
    @Test
    public void aServiceRenamedInTheListingsSheetIsListedUnderItsNewName() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity settings = SettingsTest.openSettings();
            AppStart.click(settings, "Services and billing accounts");
            ServiceAndBillingAccountListingActivity listing = (ServiceAndBillingAccountListingActivity) AppStart.follow(settings);
            AppStart.idle();
            ServiceItem item = new ServiceItem();
            item.asset = new ManageableAsset("38267000001", null, "Mobile 38267000001", null, null);
            listing.openRenameService("Mobile 38267000001", item);
            AppStart.idle();
            EditText input = (EditText) AppStart.find(listing.getSupportFragmentManager().findFragmentByTag("RenameServiceTag").requireView(), "Mobile 38267000001");
            input.setText("My phone");
            AppStart.click(input.getRootView(), "Save name");
            AppStart.idle();
            assertEquals("My phone", server.state().getAsJsonObject("auth").getAsJsonObject("services")
                    .getAsJsonObject("38267000001").get("label").getAsString());
            assertTrue(AppStart.visibleTexts(listing).contains("My phone"));
        }
    }
}
