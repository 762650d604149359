package com.meldalio.oneapp;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * The program's application for tests. Robolectric keeps static state between the tests that share
 * a sandbox, so the WorkManager that an earlier test's start set up is dropped before this start
 * sets up its own, and so are the earlier tests' screens that AppCompat keeps as active (a theme
 * change would otherwise recreate them all). The Rx tasks of the app are watched from its start
 * (see AppStart).
 */
public class TestTelekomApplication extends TelekomApplication {
    @Override
    public void onCreate() {
        WorkManagerImpl.setDelegate(null);
        try {
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppStart.watchRxTasks();
        super.onCreate();
    }
}
