package app.resources;

import androidx.work.WorkerFactory;

import com.meldalio.oneapp.TelekomApplication;

/**
 * The application's dependency graph. The one object installed in ComponentContainer implements this
 * and every feature interface that screens cast ComponentContainer.get() to.
 */
public interface AppComponent extends CoreComponent {
    void inject(TelekomApplication application);

    ActivityStack getActivityLifecycleTracker();

    WorkerFactory getWorkerFactory();

    IntentFactory getLauncherRouter();

    InstallationIdSync getInstallationIdSync();
}
