/*
 * Binds the continue button field of the notification push rejection screen to the required
 * AppButton found in the source view, and clears it on unbind. The first unbind drops the target
 * reference, so a second call throws IllegalStateException.
 */
package com.meldalio.oneapp.setting.components.notificationpushrejection;

import android.view.View;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.resources.AppResources2;
import app.resources.ViewBinder;

public class NotificationPushRejectionActivity_ViewBinding implements Unbinder {
    private NotificationPushRejectionActivity target;

    public NotificationPushRejectionActivity_ViewBinding(NotificationPushRejectionActivity target, View source) {
        this.target = target;

        target.mContinue = ViewBinder.findRequiredViewAsType(source, AppResources2.ViewIds.continueButton, "field 'mContinue'", AppButton.class);
    }

    @Override
    public void unbind() {
        NotificationPushRejectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContinue = null;
    }
}
