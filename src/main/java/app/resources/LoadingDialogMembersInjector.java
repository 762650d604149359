package app.resources;

import com.meldalio.oneapp.auth.components.socialloginconfirmation.loadingdialog.SocialLoginLoadingDialog;

import dagger.MembersInjector;

/**
 * Field injection for the loading dialog. It sets mEnvironment directly.
 */
public final class LoadingDialogMembersInjector implements MembersInjector<SocialLoginLoadingDialog> {

    public static void injectEnvironment(SocialLoginLoadingDialog dialog, AppEnvironment environment) {
        dialog.mEnvironment = environment;
    }
}
