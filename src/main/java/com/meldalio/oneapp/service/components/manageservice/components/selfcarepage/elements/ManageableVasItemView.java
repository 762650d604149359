package com.meldalio.oneapp.service.components.manageservice.components.selfcarepage.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.R;
import app.resources.VasItemClickListener;

/**
 * A value-added service's row on the manage-service screen: its name and switch, and, when its
 * switch failed, the action that loads it again.
 */
public class ManageableVasItemView extends LinearLayout {

    public interface OnItemActionListener {
        void onAction();
    }

    public ManageableVasItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the row's action (null hides it), which the listener is told of. */
    public void setOnItemActionListener(OnItemActionListener listener) {
        View action = findViewById(R.id.service_vas_action);
        action.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        action.setOnClickListener(listener == null ? null : new VasItemClickListener(listener));
    }

    public static void notifyAction(OnItemActionListener listener) {
        listener.onAction();
    }
}
