/*
 * A progress dialog that shows custom_progress_dialog without a title; back presses and outside
 * taps do not close it.
 */
package com.gardavik.webshoplibrary.Activity.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.gardavik.webshoplibrary.R;

/** A loading dialog over an activity, while its request runs. */
public class ProgressBarCustomDialog extends Dialog {

    public ProgressBarCustomDialog(Activity activity) {
        super(activity);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because a window rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress_dialog);
    }
}
