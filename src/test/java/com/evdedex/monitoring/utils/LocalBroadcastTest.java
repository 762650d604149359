/*
 * Checks LocalBroadcast.sendBroadcast with and without extras against a receiver registered for
 * one action. Three broadcasts are sent. The two with the registered action arrive in send order,
 * and the second keeps its extras. The third uses another action and is not delivered.
 */
package com.evdedex.monitoring.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalBroadcastTest {

    @Test
    public void aReceiverOfTheActionGetsTheBroadcastWithItsExtras() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("monitoring.test"));
        Bundle extras = new Bundle();
        extras.putString("state", "up");

        LocalBroadcast.sendBroadcast(context, "monitoring.test");
        LocalBroadcast.sendBroadcast(context, "monitoring.test", extras);
        LocalBroadcast.sendBroadcast(context, "monitoring.other");
        // LocalBroadcastManager delivers through the main looper, so the queued broadcasts reach
        // the receiver only when the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();

        // Two, not three: "monitoring.other" matches no registered filter.
        assertEquals(2, received.size());
        // Index 1 is the broadcast sent with the extras bundle.
        assertEquals("up", received.get(1).getStringExtra("state"));
    }
}
