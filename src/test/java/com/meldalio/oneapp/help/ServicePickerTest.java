/*
 * Finds the help landing fragment in the home's fragment tree and takes the service picker hosted
 * in its help_services container. It checks that the picker lists both services. A subscriber on
 * the picker's stream collects what it emits, and clicking a service must emit StreamData whose
 * data is the chosen asset.
 */
package com.meldalio.oneapp.help;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment;
import com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostFragment;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServicePickerTest {

    /**
     * Depth-first search: each fragment's child fragments are searched before its next sibling,
     * and the first match wins. Returns null when no landing fragment exists anywhere in the tree.
     */
    static HelpAndSupportLandingFragment landing(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            HelpAndSupportLandingFragment found = fragment instanceof HelpAndSupportLandingFragment
                    ? (HelpAndSupportLandingFragment) fragment : landing(fragment.getChildFragmentManager().getFragments());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The help tab's landing shows the picker the help builder hands out (showServiceList). */
    @Test
    public void thePickerListsTheProfilesServicesAndHandsBackTheChoice() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            FragmentActivity home = (FragmentActivity) HelpTest.openHelp();
            HelpAndSupportLandingFragment landing = landing(home.getSupportFragmentManager().getFragments());
            // The picker is looked up by container id in the landing's child manager. The cast
            // fails if another fragment sits there.
            ServiceListHostFragment picker = (ServiceListHostFragment) landing.getChildFragmentManager().findFragmentById(R.id.help_services);
            assertEquals(Arrays.asList("Mobile 38267000001", "Home internet ACC-100200"), AppStart.visibleTexts(picker.getView()));

            List<StreamData<?>> chosen = new ArrayList<>();
            // The subscription is made before the click so the emitted value lands in chosen.
            picker.mStreamHolder.stream.observe().subscribe(chosen::add);
            AppStart.click(picker.getView(), "Home internet ACC-100200");
            // Only the first emission is checked, and its data must be the asset with id
            // ACC-100200.
            assertEquals("ACC-100200", ((IManageableAsset) chosen.get(0).getData()).getId());
        }
    }
}
