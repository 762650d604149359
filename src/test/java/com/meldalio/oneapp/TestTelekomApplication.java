package com.meldalio.oneapp;

import androidx.work.impl.WorkManagerImpl;

/**
 * The program's application for tests. Robolectric keeps static state between the tests that share
 * a sandbox, so the WorkManager that an earlier test's start set up is dropped before this start
 * sets up its own. The Rx tasks of the app are watched from its start (see AppStart).
 */
public class TestTelekomApplication extends TelekomApplication {
    @Override
    public void onCreate() {
        WorkManagerImpl.setDelegate(null);
        AppStart.watchRxTasks();
        super.onCreate();
    }
}
