package com.meldalio.oneapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
    private static final long TIMEOUT_MILLIS = 10000;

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
        // A screen that an earlier test's background work asked for is not this start's.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return follow(Robolectric.buildActivity(LauncherActivity.class).setup().get(), done);
    }

    /** Opens an intent, a deep link for one, with the activity the system resolves it to, and follows the screens it opens. */
    public static Activity open(Intent intent) throws InterruptedException {
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(target.packageName, target.name);
        return follow(Robolectric.buildActivity(activityClass(intent), intent).setup().get());
    }

    /** Follows the screens that the given screen opens, as requests to the stand-in server complete. */
    public static Activity follow(Activity first) throws InterruptedException {
        return follow(first, activity -> false);
    }

    private static Activity follow(Activity first, Predicate<Activity> done) throws InterruptedException {
        Activity current = first;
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

    /** Clicks the view that shows the text, or the nearest clickable view around it, and lets the screen react. */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view within root that shows the text, or the nearest clickable view around it, and lets the screen react. */
    public static void click(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run for a while, as requests to the stand-in server complete. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The view within the given one that shows the text; null when none does. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
