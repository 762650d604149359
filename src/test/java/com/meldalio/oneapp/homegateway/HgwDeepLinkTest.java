/*
 * Opens home gateway deep links as the system would, resolving a VIEW intent through the manifest
 * after signing in against a StandInServer. backStackOf runs the HgwDeepLinkActivity dispatcher
 * and collects the intents it started without launching them, so a test can check the stack and
 * build the top activity itself. openAfterSignIn and AppStart.open instead return the screen that
 * a link lands on. The tests cover a device link, the device list, a link that names no service, a
 * pause action checked on the server, and a service with no home that falls back to the dashboard.
 */
package com.meldalio.oneapp.homegateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;
import com.meldalio.oneapp.deeplink.homegateway.HgwDeepLinkActivity;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HgwDeepLinkTest {

    /** Signs ana.test in, then opens the link as the system does: a VIEW intent resolved through the manifest. */
    private static Activity openAfterSignIn(String link) throws InterruptedException {
        Activity landing = AppStart.launch();
        LoginTest.logIn(landing, "ana.test", "Start1234");
        AppStart.follow(landing);
        // The intent is implicit, so the screen it reaches depends on the manifest and the
        // dispatcher, not on a class chosen here.
        Activity screen = AppStart.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        AppStart.idle();
        return screen;
    }

    /**
     * Opens the link as the system does and returns the intents of the back stack it starts, the
     * bottom one first (Robolectric hands started intents back newest first).
     */
    private static List<Intent> backStackOf(String link) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        // Fails at once if the manifest sends the link to another activity, since the dispatcher
        // below is built by its class.
        assertEquals(HgwDeepLinkActivity.class.getName(), target.name);
        intent.setClassName(target.packageName, target.name);
        // Built directly, so the intents it starts stay queued instead of being launched.
        Activity dispatcher = Robolectric.buildActivity(HgwDeepLinkActivity.class, intent).setup().get();
        // Idles until the dispatcher finishes, for at most 200 rounds; a dispatcher that never
        // finishes still returns whatever it had started by then.
        for (int i = 0; i < 200 && !dispatcher.isFinishing(); i++) {
            AppStart.idle();
        }
        List<Intent> stack = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Adding each intent at index 0 reverses the order: if details is popped first and
            // hosts second, the list becomes [hosts, details].
            stack.add(0, next);
        }
        return stack;
    }

    @Test
    public void deviceAndGatewayLinksLoadTheHomeAndOpenTheDeviceTheDevicesAndPauseADevice() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            LoginTest.logIn(landing, "ana.test", "Start1234");
            AppStart.follow(landing);

            List<Intent> stack = backStackOf("telekom://hgw/ACC-100200/device/dev-2");
            assertEquals(2, stack.size());
            // The device link puts the device list under the device details.
            assertEquals(SelfCareHgwHostsActivity.class.getName(), stack.get(0).getComponent().getClassName());
            // The details activity is built from the top intent by hand, because backStackOf only
            // collects intents.
            Activity details = AppStart.follow(Robolectric.buildActivity(HostDetailsActivity.class, stack.get(1)).setup().get());
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(details).containsAll(Arrays.asList("Living room TV", "Pause internet")));

            Activity hosts = AppStart.open(new Intent(Intent.ACTION_VIEW, Uri.parse("telekom://hgw/ACC-100200/deviceList")));
            AppStart.idle();
            assertEquals(SelfCareHgwHostsActivity.class, hosts.getClass());
            assertTrue(AppStart.visibleTexts(hosts).containsAll(Arrays.asList("Home", "Ana's phone", "Living room TV")));

            // telekom://homegateway names no service: the devices of the user's fixed-internet service.
            Activity gateway = AppStart.open(new Intent(Intent.ACTION_VIEW, Uri.parse("telekom://homegateway")));
            AppStart.idle();
            assertEquals(SelfCareHgwHostsActivity.class, gateway.getClass());
            assertTrue(AppStart.visibleTexts(gateway).contains("Living room TV"));

            stack = backStackOf("telekom://hgw/ACC-100200/device/dev-1?action=pause");
            // The pause link's top intent is the last one; once it is opened, the device shows as
            // paused both on screen and on the server.
            Activity paused = AppStart.follow(Robolectric.buildActivity(HostDetailsActivity.class, stack.get(stack.size() - 1)).setup().get());
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(paused).containsAll(Arrays.asList("Ana's phone", "Paused", "Resume internet")));
            assertEquals("paused", deviceStatus(server, "dev-1"));
        }
    }

    private static String deviceStatus(StandInServer server, String id) {
        for (JsonElement item : HomeGatewayTest.home(server).getAsJsonArray("devices")) {
            // Returns the status of the first device with this id, or null if no device has it.
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return item.getAsJsonObject().get("status").getAsString();
            }
        }
        return null;
    }

    @Test
    public void aLinkToAServiceWithoutAHomeOpensTheDashboard() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The server has no home for this service, so the link ends on the dashboard instead
            // of a gateway screen.
            Activity screen = openAfterSignIn("telekom://hgw/ACC-999999/deviceList");
            assertEquals(HomeBlankActivity.class, screen.getClass());
        }
    }
}
