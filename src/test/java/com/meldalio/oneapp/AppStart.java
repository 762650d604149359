package com.meldalio.oneapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Starts the program as the launcher icon does and follows the screens it opens, letting the main
 * thread run while requests to the stand-in server complete. Each wait ends once the app is quiet.
 */
public final class AppStart {
    /** How long the app must stay quiet before a wait ends. */
    private static final long QUIET_MILLIS = 500;
    /** Rx tasks due within this time are work the app is still doing, as the old 10 s wait let them run. */
    private static final long WORK_AHEAD_MILLIS = 10000;
    /** The longest a wait may last, after which it fails. */
    private static final long TIMEOUT_MILLIS = 60000;

    private AppStart() {
    }

    /** Starts LauncherActivity and returns the screen the start lands on. */
    public static Activity launch() throws InterruptedException {
        return launch(activity -> false);
    }

    /**
     * Starts LauncherActivity and follows the screens it opens until one satisfies {@code done}, or
     * until the app is quiet and no screen opens; returns the last screen.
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
        return follow(Robolectric.buildActivity(activityClass(resolve(intent)), intent).setup().get());
    }

    /** Names in an intent without a component, such as a deep link, the app's activity the system resolves it to, where one does. */
    private static Intent resolve(Intent intent) {
        if (intent != null && intent.getComponent() == null) {
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (target != null) {
                intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
            }
        }
        return intent;
    }

    /** Follows the screens that the given screen opens, as requests to the stand-in server complete. */
    public static Activity follow(Activity first) throws InterruptedException {
        return follow(first, activity -> false);
    }

    private static Activity follow(Activity first, Predicate<Activity> done) throws InterruptedException {
        Activity current = first;
        Quiet quiet = new Quiet();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.test(current)) {
                return current;
            }
            Intent next = resolve(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            if (next != null && next.getComponent() != null) {
                current = Robolectric.buildActivity(activityClass(next), next).setup().get();
                quiet = new Quiet();
            } else if (current.isFinishing() || quiet.held()) {
                return current;
            }
        }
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
        if (view == null) {
            throw new AssertionError("No view shows \"" + text + "\" among " + visibleTexts(root));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the app is quiet: its requests to the stand-in server have completed. */
    public static void idle() throws InterruptedException {
        Quiet quiet = new Quiet();
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (!quiet.held());
    }

    /**
     * Tells when the app has been quiet for QUIET_MILLIS: the main looper has nothing due, no request
     * to the stand-in server is in flight or new, and no Rx task is running or due within
     * WORK_AHEAD_MILLIS. Fails when that has not happened within TIMEOUT_MILLIS.
     */
    private static final class Quiet {
        private final long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        private long since = System.currentTimeMillis();
        private long requests = StandInServer.requestsAnswered();

        /** Whether the quiet has held long enough; else waits a moment for the app to go on. */
        boolean held() throws InterruptedException {
            long now = System.currentTimeMillis();
            long answered = StandInServer.requestsAnswered();
            boolean rxBusy = false;
            for (Task task : RX_TASKS) {
                rxBusy |= task.busy(now);
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle() || answered < 0 || answered != requests || rxBusy) {
                since = now;
                requests = answered;
            } else if (now - since >= QUIET_MILLIS) {
                return true;
            }
            if (now > deadline) {
                throw new AssertionError("The app was still busy after " + TIMEOUT_MILLIS + " ms: "
                        + (answered < 0 ? "a request to the stand-in server in flight, " : "")
                        + RX_TASKS.size() + " Rx tasks running or waiting");
            }
            Thread.sleep(10);
            return false;
        }
    }

    /** Rx tasks given to the background schedulers that have not ended: waiting, due or running. */
    private static final Set<Task> RX_TASKS = ConcurrentHashMap.newKeySet();

    /**
     * Has the background schedulers record the tasks given to them. The test application calls it
     * before the app starts, so that every scheduler the app takes is recorded.
     */
    public static void watchRxTasks() {
        RxJavaPlugins.setComputationSchedulerHandler(Tracked::new);
        RxJavaPlugins.setIoSchedulerHandler(Tracked::new);
        RxJavaPlugins.setNewThreadSchedulerHandler(Tracked::new);
        RxJavaPlugins.setSingleSchedulerHandler(Tracked::new);
    }

    /**
     * A one-off task as the app gave it to a scheduler. It is busy while it runs, even when its
     * stream was disposed meanwhile, and while it waits to run within WORK_AHEAD_MILLIS and is not
     * disposed.
     */
    private static final class Task implements Runnable {
        private final Runnable run;
        private final long due;
        private volatile Disposable handle;
        private volatile boolean running;

        Task(Runnable run, long delay, TimeUnit unit) {
            this.run = run;
            this.due = System.currentTimeMillis() + unit.toMillis(delay);
            RX_TASKS.add(this);
        }

        Disposable given(Disposable handle) {
            this.handle = handle;
            return handle;
        }

        @Override
        public void run() {
            running = true;
            try {
                run.run();
            } finally {
                RX_TASKS.remove(this);
            }
        }

        /** Whether the task still counts as the app's work at the given time; a disposed task that never ran is dropped. */
        boolean busy(long now) {
            Disposable given = handle;
            if (!running && given != null && given.isDisposed()) {
                RX_TASKS.remove(this);
                return false;
            }
            return running || due <= now + WORK_AHEAD_MILLIS;
        }
    }

    /** A scheduler that records the one-off tasks given to the scheduler it wraps; periodic ones it passes on. */
    private static final class Tracked extends Scheduler {
        private final Scheduler scheduler;

        Tracked(Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            Task task = new Task(run, delay, unit);
            return task.given(scheduler.scheduleDirect(task, delay, unit));
        }

        @Override
        public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
            return scheduler.schedulePeriodicallyDirect(run, initialDelay, period, unit);
        }

        @Override
        public Worker createWorker() {
            Worker worker = scheduler.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    Task task = new Task(run, delay, unit);
                    return task.given(worker.schedule(task, delay, unit));
                }

                @Override
                public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
                    return worker.schedulePeriodically(run, initialDelay, period, unit);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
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
