/*
 * Fills five fields of LauncherActivity for Dagger: the launcher builder, session variables,
 * environment, Fabric utility and install referrer. create stores one provider per field.
 * injectMembers then takes a value from each provider in that fixed order and passes it to a
 * static setter.
 */
package app.resources;

import com.meldalio.oneapp.core.utils.referrer.AppInstallReferrer;
import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LauncherActivityInjector implements MembersInjector<LauncherActivity> {
    private final Provider<InFlightActivityInjector> launcherBuilderProvider;

    private final Provider<SessionVariables> sessionVariablesProvider;

    private final Provider<AppEnvironment> environmentProvider;

    private final Provider<FabricUtil> fabricUtilProvider;

    private final Provider<AppInstallReferrer> appInstallReferrerProvider;

    /**
     * The constructor is private, so create is the entry point; create takes the arguments in the
     * same order.
     */
    private LauncherActivityInjector(Provider<InFlightActivityInjector> launcherBuilderProvider, Provider<SessionVariables> sessionVariablesProvider, Provider<AppEnvironment> environmentProvider, Provider<FabricUtil> fabricUtilProvider, Provider<AppInstallReferrer> appInstallReferrerProvider) {
        this.launcherBuilderProvider = launcherBuilderProvider;
        this.sessionVariablesProvider = sessionVariablesProvider;
        this.environmentProvider = environmentProvider;
        this.fabricUtilProvider = fabricUtilProvider;
        this.appInstallReferrerProvider = appInstallReferrerProvider;
    }

    public static MembersInjector<LauncherActivity> create(Provider<InFlightActivityInjector> launcherBuilderProvider, Provider<SessionVariables> sessionVariablesProvider, Provider<AppEnvironment> environmentProvider, Provider<FabricUtil> fabricUtilProvider, Provider<AppInstallReferrer> appInstallReferrerProvider) {
        return new LauncherActivityInjector(launcherBuilderProvider, sessionVariablesProvider, environmentProvider, fabricUtilProvider, appInstallReferrerProvider);
    }

    /**
     * Each provider is read on every call, so a second injection replaces all five fields with new
     * provider results.
     */
    @Override
    public void injectMembers(LauncherActivity instance) {
        injectLauncherBuilder(instance, launcherBuilderProvider.get());
        injectSessionVariables(instance, sessionVariablesProvider.get());
        injectEnvironment(instance, environmentProvider.get());
        injectFabricUtil(instance, fabricUtilProvider.get());
        injectAppInstallReferrer(instance, appInstallReferrerProvider.get());
    }

    /**
     * Each setter assigns an activity field directly. LauncherActivity lives in another package,
     * so those fields must be public, and the setters can be used alone with a ready value.
     */
    public static void injectLauncherBuilder(LauncherActivity instance, InFlightActivityInjector launcherBuilder) {
        instance.mLauncherBuilder = launcherBuilder;
    }

    public static void injectSessionVariables(LauncherActivity instance, SessionVariables sessionVariables) {
        instance.mSessionVariables = sessionVariables;
    }

    /**
     * The environment goes into the field named mIEnvironment, not mEnvironment as in
     * LanguageSupportView.
     */
    public static void injectEnvironment(LauncherActivity instance, AppEnvironment environment) {
        instance.mIEnvironment = environment;
    }

    /**
     * The Fabric utility goes into fabricUtil, the only target field in this class without the m
     * prefix.
     */
    public static void injectFabricUtil(LauncherActivity instance, FabricUtil fabricUtil) {
        instance.fabricUtil = fabricUtil;
    }

    public static void injectAppInstallReferrer(LauncherActivity instance, AppInstallReferrer appInstallReferrer) {
        instance.mAppInstallReferrer = appInstallReferrer;
    }
}
