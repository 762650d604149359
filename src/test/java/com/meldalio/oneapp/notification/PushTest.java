package com.meldalio.oneapp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** The CMS config update work that the app started, once the app is quiet. */
    private static List<WorkInfo> configUpdates() throws Exception {
        AppStart.idle();
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("CmsConfigUpdate").get();
    }

    private static RemoteMessage configPush(String version) {
        return new RemoteMessage.Builder("config@fcm.googleapis.com").addData("topic", "config").addData("version", version).build();
    }

    @Test
    public void aConfigPushOfTheAppsConfigVersionStartsTheCmsConfigUpdateAndOfAnotherVersionNot() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AppStart.launch();
            FireBaseMessagingListenerService service = Robolectric.buildService(FireBaseMessagingListenerService.class).create().get();
            service.onMessageReceived(configPush("2"));
            assertTrue(configUpdates().isEmpty());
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
            Robolectric.buildService(HmsPushListenerService.class).create().get().onMessageReceived(new com.huawei.hms.push.RemoteMessage(data));
            assertEquals(1, configUpdates().size());
        }
    }
}
