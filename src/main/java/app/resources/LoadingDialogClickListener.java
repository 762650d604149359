/*
 * Click listener that forwards any click to SocialLoginLoadingDialog.onCancelClick for the dialog
 * captured at construction; the clicked View is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.socialloginconfirmation.loadingdialog.SocialLoginLoadingDialog;

public final class LoadingDialogClickListener implements View.OnClickListener {
    private final SocialLoginLoadingDialog dialog;

    public LoadingDialogClickListener(SocialLoginLoadingDialog socialLoginLoadingDialog) {
        dialog = socialLoginLoadingDialog;
    }

    @Override
    public final void onClick(View view) {
        SocialLoginLoadingDialog.onCancelClick(dialog);
    }
}
