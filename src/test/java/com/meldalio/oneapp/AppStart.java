package com.meldalio.oneapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as the launcher icon does and follows the screens it opens, letting the main
 * thread run while requests to the stand-in server complete.
 */
public final class AppStart {
    private static final long TIMEOUT_MILLIS = 20000;

    private AppStart() {
    }

    /** Starts LauncherActivity and returns the screen the start lands on. */
    public static Activity launch() throws InterruptedException {
        return launch(activity -> false);
    }

    /**
     * Starts LauncherActivity and follows the screens it opens until one satisfies {@code done}, or
     * until no screen opens for a while; returns the last screen.
     */
    public static Activity launch(Predicate<Activity> done) throws InterruptedException {
        Activity current = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.test(current)) {
                break;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = Robolectric.buildActivity(activityClass(next), next).setup().get();
                deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
            } else if (current.isFinishing()) {
                break;
            } else {
                Thread.sleep(50);
            }
        }
        return current;
    }

    /** The texts on the screen that are shown, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts shown in a view and the views within it, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
