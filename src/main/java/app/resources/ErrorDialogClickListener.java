/*
 * Click listener that forwards any click to SocialLoginErrorDialog.onActionClick for the dialog
 * captured at construction; the clicked View is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.socialloginconfirmation.errordialog.SocialLoginErrorDialog;

public final class ErrorDialogClickListener implements View.OnClickListener {
    private final SocialLoginErrorDialog dialog;

    public ErrorDialogClickListener(SocialLoginErrorDialog socialLoginErrorDialog) {
        dialog = socialLoginErrorDialog;
    }

    @Override
    public final void onClick(View view) {
        SocialLoginErrorDialog.onActionClick(dialog);
    }
}
