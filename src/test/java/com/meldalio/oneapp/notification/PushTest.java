/*
 * Drives the two push listener services through Robolectric against a server opened with
 * StandInServer.start(), after AppStart.launch() has brought the app up. Config pushes are checked
 * by reading WorkManager's unique work named CmsConfigUpdate once the app is idle. Campaign pushes
 * are checked through the titles of the notifications the shadowed NotificationManager holds. New
 * tokens are checked in the PushTokenRegistration preferences for Firebase and in the push kit
 * repository for Huawei. Each test opens the server in try-with-resources, so it is closed even
 * when an assertion fails.
 */
package com.meldalio.oneapp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.pushnotification.FireBaseMessagingListenerService;
import com.meldalio.oneapp.core.pushnotification.HmsPushListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.resources.EventBus;
import app.resources.PushKitRepositoryHolder;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** The CMS config update work that the app started, once the app is quiet. */
    private static List<WorkInfo> configUpdates() throws Exception {
        // Idling first lets work enqueued by a push that was just handled reach WorkManager before
        // the query runs.
        AppStart.idle();
        // get() blocks on the returned future; an empty list means no unique work of that name was
        // ever enqueued.
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("CmsConfigUpdate").get();
    }

    /**
     * Only the data keys topic and version are set; the sender string is just the builder's
     * required destination.
     */
    private static RemoteMessage configPush(String version) {
        return new RemoteMessage.Builder("config@fcm.googleapis.com").addData("topic", "config").addData("version", version).build();
    }

    @Test
    public void aConfigPushOfTheAppsConfigVersionStartsTheCmsConfigUpdateAndOfAnotherVersionNot() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AppStart.launch();
            FireBaseMessagingListenerService service = Robolectric.buildService(FireBaseMessagingListenerService.class).create().get();
            // Version 2 differs from the app's config version, so the config update must not be
            // enqueued.
            service.onMessageReceived(configPush("2"));
            assertTrue(configUpdates().isEmpty());
            // Version 1 matches, and exactly one CmsConfigUpdate work entry appears.
            service.onMessageReceived(configPush("1"));
            assertEquals(1, configUpdates().size());
        }
    }

    @Test
    public void aConfigPushThroughHuaweiPushStartsTheCmsConfigUpdateToo() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AppStart.launch();
            Bundle data = new Bundle();
            data.putString("topic", "config");
            data.putString("version", "1");
            // The Huawei message carries the same topic and version keys in a Bundle, so the same
            // config path is expected to run.
            Robolectric.buildService(HmsPushListenerService.class).create().get().onMessageReceived(new com.huawei.hms.push.RemoteMessage(data));
            assertEquals(1, configUpdates().size());
        }
    }

    @Test
    public void aMoEngageCampaignIsShownThroughEitherPushAndANewTokenOfEitherIsKept() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AppStart.launch();
            Application app = RuntimeEnvironment.getApplication();
            FireBaseMessagingListenerService fcm = Robolectric.buildService(FireBaseMessagingListenerService.class).create().get();
            // push_from set to moengage marks the payload as a campaign; gcm_title becomes the
            // notification title.
            fcm.onMessageReceived(new RemoteMessage.Builder("moe@fcm.googleapis.com").addData("push_from", "moengage")
                    .addData("gcm_title", "Spring offer").addData("gcm_alert", "Double data all April").build());
            Bundle data = new Bundle();
            data.putString("push_from", "moengage");
            data.putString("gcm_title", "Roaming tips");
            HmsPushListenerService hms = Robolectric.buildService(HmsPushListenerService.class).create().get();
            // This Huawei campaign has only a title, so a campaign notification is still expected
            // without gcm_alert.
            hms.onMessageReceived(new com.huawei.hms.push.RemoteMessage(data));
            List<String> titles = new ArrayList<>();
            // Titles are read from each notification's EXTRA_TITLE extra, so the order in which
            // the two pushes posted does not matter to containsAll.
            for (Notification shown : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                titles.add(shown.extras.getString(Notification.EXTRA_TITLE));
            }
            assertTrue(titles.containsAll(List.of("Spring offer", "Roaming tips")));

            fcm.onNewToken("fcm-token");
            // The Firebase token is expected synchronously under key TOKEN, with no idle or wait
            // in between.
            assertEquals("fcm-token", app.getSharedPreferences("PushTokenRegistration", Context.MODE_PRIVATE).getString("TOKEN", null));
            // The device is reported as made by HUAWEI before the Huawei token arrives, so the
            // token is handled with that maker in place.
            ShadowBuild.setManufacturer("HUAWEI");
            hms.onNewToken("hms-token");
            CountDownLatch done = new CountDownLatch(1);
            // The latch is counted down when the bus runs the posted callback, so the check below
            // reads the repository only after the bus has reached it.
            EventBus.post(done::countDown);
            // await returns false after 60 seconds, which fails the test instead of hanging it.
            assertTrue(done.await(60, TimeUnit.SECONDS));
            assertEquals("hms-token", PushKitRepositoryHolder.getRepository(app).getToken());
        }
    }
}
