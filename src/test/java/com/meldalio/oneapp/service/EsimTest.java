/*
 * Tests ordering an eSIM from the mobile service's eSIM page under Robolectric's telephony
 * shadows. openEsim declares the eUICC feature and enables the manager before the page opens, so
 * the page says the phone takes an eSIM. The server's activation code must then reach
 * StandInEuicc's list of installed codes. When the manager is disabled after the page opened, the
 * download is refused, a message shows, the order button is enabled again, and nothing is
 * installed.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.telephony.euicc.EuiccManager;

import androidx.fragment.app.FragmentActivity;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.service.components.manageservice.components.esimInfo.EsimInfoFragment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEuiccManager;

import standin.StandInEuicc;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EsimTest {

    /**
     * Signs in, opens the mobile service's manage screen from its card and its eSIM page there.
     */
    private static EuiccManager euicc() {
        // Returns the application's EuiccManager, whose shadow the tests switch on and off.
        return RuntimeEnvironment.getApplication().getSystemService(EuiccManager.class);
    }

    private static EsimInfoFragment openEsim() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both the system feature and the enabled manager are set before the manage screen opens,
        // since the page's text is checked as soon as it shows.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_EUICC, true);
        ((ShadowEuiccManager) Shadow.extract(euicc())).setIsEnabled(true);
        FragmentActivity manage = (FragmentActivity) ManageServiceTest.openMobile();
        AppStart.click(manage, "eSIM");
        // The eSIM page is taken to be the first fragment of the manage activity after the click.
        EsimInfoFragment esim = (EsimInfoFragment) manage.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.visibleTexts(esim.requireView()).contains("This phone takes an eSIM."));
        return esim;
    }

    @Test
    public void anOrderedEsimIsInstalledByThePhonesEuicc() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            EsimInfoFragment esim = openEsim();
            AppStart.click(esim.requireView(), "Order eSIM");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(esim.requireView()).contains("Your eSIM is installed."));
            // The code stored on the server for the mobile number's order must be the only one
            // installed.
            String code = server.state().getAsJsonObject("esim").getAsJsonObject("orders").getAsJsonObject("38267000001")
                    .get("activationCode").getAsString();
            assertEquals(Collections.singletonList(code), StandInEuicc.installed);
        }
    }

    @Test
    public void aDownloadTheEuiccRefusesIsToldAndCanBeOrderedAgain() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            EsimInfoFragment esim = openEsim();
            ((ShadowEuiccManager) Shadow.extract(euicc())).setIsEnabled(false);
            AppStart.click(esim.requireView(), "Order eSIM");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(esim.requireView()).contains("Your eSIM could not be installed."));
            // The order button is enabled again so the eSIM can be ordered again.
            assertTrue(esim.requireView().findViewById(app.R.id.esim_info_order).isEnabled());
            assertTrue(StandInEuicc.installed.isEmpty());
        }
    }
}
