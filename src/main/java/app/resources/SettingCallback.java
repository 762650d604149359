/*
 * Start/stop lifecycle contract exposing its running state and an associated Runnable.
 */
package app.resources;

public abstract interface SettingCallback {

    boolean isRunning();

    void start();

    Runnable getRunnable();

    void stop();
}
