package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the user's in-flight connectivity switch, on until the user turns it off. The choice is
 * stored, so it survives restarts; start() reads it back when the app starts. As the in-flight view
 * it also keeps whether the in-flight content is shown (the CMS data manager shows it once a
 * credential is stored and hides it on logout or when the user is not eligible), its state and its
 * progress.
 */
@Singleton
public class InFlightSteering implements InFlightView {
    private static final String KEY_ENABLED = "InFlightEnabled";

    private final SharedPreferences preferences;
    private volatile boolean enabled;
    private volatile boolean contentShown;
    private volatile boolean progressShown;
    private volatile InFlightStatus status;
    private final StateStream<InFlightStatus> stateStream = new StateStream<InFlightStatus>() {
    };

    @Inject
    public InFlightSteering(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".inflight", Context.MODE_PRIVATE);
        this.enabled = preferences.getBoolean(KEY_ENABLED, true);
    }

    public void start() {
        enabled = preferences.getBoolean(KEY_ENABLED, true);
    }

    public boolean isInFlightEnabled() {
        return enabled;
    }

    public void setInFlightEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
        this.enabled = enabled;
    }

    public InFlightStatus getState() {
        return status;
    }

    @Override
    public void setState(InFlightStatus status) {
        this.status = status;
    }

    @Override
    public StateStream<InFlightStatus> getStateStream() {
        return stateStream;
    }

    @Override
    public void showContent() {
        contentShown = true;
    }

    @Override
    public void hideContent() {
        contentShown = false;
    }

    @Override
    public void dismiss() {
        progressShown = false;
        status = null;
    }

    @Override
    public void showProgress(boolean show) {
        progressShown = show;
    }
}
