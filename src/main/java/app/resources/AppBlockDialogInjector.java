/*
 * Sets the launcher-builder field of app-block dialogs for Dagger, for any presenter type bounded
 * by ScreenPresenter. create stores one provider, and each injectMembers call takes a value from
 * it and passes it to the static setter.
 */
package app.resources;

import com.meldalio.oneapp.launcher.components.appblock.BaseAppBlockFragmentDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppBlockDialogInjector<P extends ScreenPresenter> implements MembersInjector<BaseAppBlockFragmentDialog<P>> {
    private final Provider<InFlightActivityInjector> launcherBuilderProvider;

    private AppBlockDialogInjector(Provider<InFlightActivityInjector> launcherBuilderProvider) {
        this.launcherBuilderProvider = launcherBuilderProvider;
    }

    public static <P extends ScreenPresenter> MembersInjector<BaseAppBlockFragmentDialog<P>> create(Provider<InFlightActivityInjector> launcherBuilderProvider) {
        return new AppBlockDialogInjector<P>(launcherBuilderProvider);
    }

    @Override
    public void injectMembers(BaseAppBlockFragmentDialog<P> instance) {
        injectLauncherBuilder(instance, launcherBuilderProvider.get());
    }

    /**
     * Writes the field directly, so the field must be public, because the dialog class lives in
     * another package.
     */
    public static <P extends ScreenPresenter> void injectLauncherBuilder(BaseAppBlockFragmentDialog<P> instance, InFlightActivityInjector launcherBuilder) {
        instance.mLauncherBuilder = launcherBuilder;
    }
}
