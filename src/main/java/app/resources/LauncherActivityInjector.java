package app.resources;

import com.meldalio.oneapp.core.utils.referrer.AppInstallReferrer;
import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;

import dagger.MembersInjector;

/**
 * Static setters assign the activity's fields directly. There is no null check, and each call
 * replaces the earlier value. The environment goes into mIEnvironment, and fabricUtil is the one
 * field without the m prefix.
 */
public final class LauncherActivityInjector implements MembersInjector<LauncherActivity> {
    public static void injectLauncherBuilder(LauncherActivity instance, InFlightActivityInjector launcherBuilder) {
        instance.mLauncherBuilder = launcherBuilder;
    }

    public static void injectSessionVariables(LauncherActivity instance, SessionVariables sessionVariables) {
        instance.mSessionVariables = sessionVariables;
    }

    public static void injectEnvironment(LauncherActivity instance, AppEnvironment environment) {
        instance.mIEnvironment = environment;
    }

    public static void injectFabricUtil(LauncherActivity instance, FabricUtil fabricUtil) {
        instance.fabricUtil = fabricUtil;
    }

    public static void injectAppInstallReferrer(LauncherActivity instance, AppInstallReferrer appInstallReferrer) {
        instance.mAppInstallReferrer = appInstallReferrer;
    }
}
