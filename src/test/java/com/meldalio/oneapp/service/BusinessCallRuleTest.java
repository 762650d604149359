package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ServiceStateRuleFragment;
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;
import app.resources.ManageCallDetailRouterImpl;
import app.resources.ManageTimeRulesContract;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BusinessCallRuleTest {

    @Test
    public void aBusinessCallRuleIsSwitchedOffAndStoredSo() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity manage = ManageServiceTest.openHomeInternet();
            JsonObject stored = server.state().getAsJsonObject("callSettings").getAsJsonObject("manageBusiness").getAsJsonObject("ACC-100200");
            VasService service = new Gson().fromJson(stored.getAsJsonArray("valueAddedServices").get(0), VasService.class);
            // No first-commit code opens the rule sheet: the time rules screen (ManageTimeRulesFragment, of which
            // the first commit holds only the name) would, through ManageCallDetailRouterImpl.
            BaseFragment<ManageTimeRulesContract.ManageTimeRulesPresenter> timeRules = new BaseFragment<ManageTimeRulesContract.ManageTimeRulesPresenter>() {
                @Override
                protected void initPresenter() {
                }
            };
            new ManageCallDetailRouterImpl(manage, ((AppComponentFactory) ComponentContainer.get()).getSettingComponent())
                    .openRuleBottomSheet(ManageTimeRulesContract.Companion.getRequestCode(), "ACC-100200", "Home internet",
                            service.getServiceStateRules().get(0), service, timeRules);
            AppStart.idle();
            Fragment sheet = find(((androidx.fragment.app.FragmentActivity) manage).getSupportFragmentManager());
            assertTrue(((CheckBox) sheet.getView().findViewWithTag("monday")).isChecked());

            sheet.getView().findViewWithTag("save").performClick();
            AppStart.idle();
            JsonObject rule = stored.getAsJsonArray("valueAddedServices").get(0).getAsJsonObject().getAsJsonArray("serviceStateRules").get(0).getAsJsonObject();
            assertEquals("RULE-OFFICE", rule.get("id").getAsString());
            assertEquals("inactive", rule.get("state").getAsString());
        }
    }

    private static Fragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof ServiceStateRuleFragment ? fragment : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
