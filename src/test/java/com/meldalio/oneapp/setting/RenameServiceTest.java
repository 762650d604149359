/*
 * Renames a service from the listing's sheet, then checks the new label in the server state and on
 * the listing. The input is found by its current text inside the fragment tagged RenameServiceTag.
 * The idle call before the lookup lets that sheet be shown. The label is stored under the
 * service's number, the same number the field shows before the rename.
 */
package com.meldalio.oneapp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.setting.components.serviceandbillingaccountlisting.ServiceAndBillingAccountListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class RenameServiceTest {

    @Test
    public void aServiceRenamedInTheListingsSheetIsListedUnderItsNewName() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity settings = SettingsTest.openSettings();
            AppStart.click(settings, "Services and billing accounts");
            ServiceAndBillingAccountListingActivity listing = (ServiceAndBillingAccountListingActivity) AppStart.follow(settings);
            AppStart.idle();
            AppStart.click(listing, "Rename service");
            AppStart.idle();
            // The field starts with the service number as its text, and find matches the view by
            // that text.
            EditText input = (EditText) AppStart.find(listing.getSupportFragmentManager().findFragmentByTag("RenameServiceTag").requireView(), "Mobile 38267000001");
            input.setText("My phone");
            // The button is looked up from the input's root view, because it sits in the sheet and
            // not in the listing's own layout.
            AppStart.click(input.getRootView(), "Save name");
            AppStart.idle();
            // Stored under auth.services keyed by the service number. The listing then shows the
            // new label in place of the number.
            assertEquals("My phone", server.state().getAsJsonObject("auth").getAsJsonObject("services")
                    .getAsJsonObject("38267000001").get("label").getAsString());
            assertTrue(AppStart.visibleTexts(listing).contains("My phone"));
        }
    }
}
