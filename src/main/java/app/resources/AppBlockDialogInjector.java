package app.resources;

import com.meldalio.oneapp.launcher.components.appblock.BaseAppBlockFragmentDialog;

import dagger.MembersInjector;

public final class AppBlockDialogInjector<P extends ScreenPresenter> implements MembersInjector<BaseAppBlockFragmentDialog<P>> {
    /**
     * Overwrites the dialog's builder field with the given value, null included.
     */
    public static <P extends ScreenPresenter> void injectLauncherBuilder(BaseAppBlockFragmentDialog<P> instance, InFlightActivityInjector launcherBuilder) {
        instance.mLauncherBuilder = launcherBuilder;
    }
}
