/*
 * Shows the refused-permission text and one settings button. The owner must call
 * setOnSettingsClickListener before the view is created, because onCreateView hands the listener's
 * current value to ManualPermissionsClickListener and a later setter call no longer reaches that
 * click listener.
 */
package com.meldalio.oneapp.inflight.components.onboarding.elements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.resources.ComponentContainer;
import app.resources.LanguageService;
import app.resources.ManualPermissionsClickListener;
import com.meldalio.oneapp.inflight.di.InFlightComponent;
import com.meldalio.telekomme.R;

/**
 * Tells the user that the permission was refused and must be given in the app's settings; its
 * button closes the dialog and opens them.
 */
public class ManualPermissionsDialog extends DialogFragment {
    /**
     * Also the tag BasePermissionFragment uses to find the dialog in its child fragment manager.
     */
    public static final String TAG = "ManualPermissionsDialog";

    public LanguageService mLanguageService;
    /**
     * A plain field, so a dialog recreated by the fragment manager starts with null here and the
     * owner has to set it again.
     */
    private View.OnClickListener mSettingsListener;

    public static void dispatchClick(ManualPermissionsDialog dialog, View.OnClickListener listener, View view) {
        // Dismisses first, so the dialog is already closing when the listener opens the settings;
        // with a null listener the click only closes the dialog.
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public void setOnSettingsClickListener(View.OnClickListener listener) {
        mSettingsListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((InFlightComponent) ComponentContainer.get()).inject(this);
        View view = inflater.inflate(R.layout.inflight_manual_permissions, container, false);
        ((TextView) view.findViewById(R.id.inflight_manual_permissions_text)).setText(R.string.inflight_manual_permissions_text);
        view.findViewById(R.id.inflight_manual_permissions_settings)
                .setOnClickListener(new ManualPermissionsClickListener(this, mSettingsListener));
        return view;
    }
}
