/*
 * Dagger members injector that sets the AppEnvironment field of a SocialLoginLoadingDialog. It is
 * built only through create, and each injectMembers call asks the Provider for a value again.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.socialloginconfirmation.loadingdialog.SocialLoginLoadingDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoadingDialogMembersInjector implements MembersInjector<SocialLoginLoadingDialog> {
    private final Provider<AppEnvironment> environmentProvider;

    private LoadingDialogMembersInjector(Provider<AppEnvironment> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    public static MembersInjector<SocialLoginLoadingDialog> create(Provider<AppEnvironment> environmentProvider) {
        return new LoadingDialogMembersInjector(environmentProvider);
    }

    @Override
    public void injectMembers(SocialLoginLoadingDialog instance) {
        injectEnvironment(instance, environmentProvider.get());
    }

    /**
     * Assigns the field directly from another package, so it can be used without a Provider and
     * needs the field to be public.
     */
    public static void injectEnvironment(SocialLoginLoadingDialog dialog, AppEnvironment environment) {
        dialog.mEnvironment = environment;
    }
}
