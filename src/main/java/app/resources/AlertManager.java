package app.resources;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * App-wide alert and dialog channel. Screens register an {@link AlertDisplay} while they are in
 * the foreground; alerts go to the most recently registered one. An alert raised while no
 * display is registered waits and is shown on the next display that registers. Calls from other
 * threads are moved to the main thread.
 */
@Singleton
public class AlertManager {

    private static final String TAG = "AlertManager";
    /** Used when a caller gives no duration. */
    static final long DEFAULT_DURATION_MILLIS = 4000L;

    private final List<AlertDisplay> displays = new ArrayList<>();
    private final List<Runnable> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public AlertManager() {
    }

    public void register(AlertDisplay display) {
        onMain(() -> {
            if (display == null) {
                return;
            }
            displays.remove(display);
            displays.add(display);
            List<Runnable> waiting = new ArrayList<>(pending);
            pending.clear();
            for (Runnable alert : waiting) {
                alert.run();
            }
        });
    }

    public void unregister(AlertDisplay display) {
        onMain(() -> {
            if (display != null) {
                displays.remove(display);
            }
        });
    }

    public void attachDisplay(AlertDisplay display) {
        register(display);
    }

    public void detachDisplay(AlertDisplay display) {
        unregister(display);
    }

    public void registerDisplay(AlertDisplay display) {
        register(display);
    }

    public void unregisterDisplay(AlertDisplay display) {
        unregister(display);
    }

    public void attachAlertView(AlertDisplay display) {
        register(display);
    }

    public void detachAlertView(AlertDisplay display) {
        unregister(display);
    }

    public void show(String message, long durationMillis) {
        showActionAlert(message, durationMillis, null, null);
    }

    /** Shows a message; a null duration uses the default of four seconds. */
    public void showAlert(CharSequence message, Long durationMillis) {
        showActionAlert(message, durationMillis != null ? durationMillis : DEFAULT_DURATION_MILLIS, null, null);
    }

    /** Shows a message with an action; it stays until the action is tapped or it is cleared. */
    public void showAlert(CharSequence message, CharSequence actionText, Runnable action) {
        showActionAlert(message, -1, actionText, action);
    }

    /**
     * Shows a message with an action button. A duration of 0 or less keeps it until the action
     * is tapped or it is cleared.
     */
    public void showActionAlert(CharSequence message, long durationMillis, CharSequence actionText, Runnable action) {
        deliver(display -> display.showAlert(message, actionText, action, durationMillis));
    }

    /** Removes the alert shown on the current display and drops waiting ones. */
    public void clearAlerts() {
        onMain(() -> {
            pending.clear();
            AlertDisplay display = currentDisplay();
            if (display != null) {
                display.clearAlerts();
            }
        });
    }

    /** Shows a dialog on the current screen; {@code onConfirm} runs when its button is tapped. */
    public void showDialog(CharSequence title, CharSequence message, Runnable onConfirm) {
        deliver(display -> {
            AppAlertDialog.Builder builder = new AppAlertDialog.Builder(display.getContext());
            builder.title = title;
            builder.message = message;
            builder.positiveText = display.getContext().getText(android.R.string.ok);
            builder.positiveListener = v -> {
                if (onConfirm != null) {
                    onConfirm.run();
                }
            };
            builder.build().show();
        });
    }

    /** Shows an error dialog whose button retries: {@code retry} runs when it is tapped. */
    public void showRetryDialog(CharSequence message, CharSequence retryText, Runnable retry) {
        deliver(display -> {
            AppAlertDialog.Builder builder = new AppAlertDialog.Builder(display.getContext());
            builder.message = message;
            builder.positiveText = retryText;
            builder.positiveListener = v -> {
                if (retry != null) {
                    retry.run();
                }
            };
            builder.negativeText = display.getContext().getText(android.R.string.cancel);
            builder.build().show();
        });
    }

    private interface DisplayAction {
        void run(AlertDisplay display);
    }

    private void deliver(DisplayAction action) {
        onMain(new Runnable() {
            @Override
            public void run() {
                AlertDisplay display = currentDisplay();
                if (display == null) {
                    pending.add(this);
                    return;
                }
                try {
                    action.run(display);
                } catch (RuntimeException e) {
                    Log.w(TAG, "Alert could not be shown", e);
                }
            }
        });
    }

    private AlertDisplay currentDisplay() {
        return displays.isEmpty() ? null : displays.get(displays.size() - 1);
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

}
