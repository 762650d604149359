/*
 * Inflates the notification layout into this LinearLayout, then reaches its message text, action
 * button and dismiss button by id. Both buttons take the same one-method listener type, and each
 * setter replaces that button's click listener.
 */
package com.meldalio.oneapp.service.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;

/**
 * A notification on a service's details: its message, an action and a dismiss button.
 */
public class ServiceDetailNotificationItemView extends LinearLayout {

    public interface OnActionListener {
        void onAction();
    }

    public ServiceDetailNotificationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, which is why the setters can find its children with
        // findViewById.
        inflate(context, R.layout.service_detail_notification_item, this);
    }

    public void setMessage(CharSequence message) {
        ((TextView) findViewById(R.id.service_notification_message)).setText(message);
    }

    /**
     * The listener is called inside the click lambda, so it must be non-null.
     */
    public void setOnActionListener(OnActionListener listener) {
        ((Button) findViewById(R.id.service_notification_action)).setOnClickListener(view -> listener.onAction());
    }

    public void setOnDismissListener(OnActionListener listener) {
        ((Button) findViewById(R.id.service_notification_dismiss)).setOnClickListener(view -> listener.onAction());
    }
}
