/*
 * Shows one notification line as a text view: reset() clears it, and showNotification() picks the
 * notification to show, builds its text and attaches the action's click listener.
 */
package com.meldalio.oneapp.service.components.dashboard.servicenotificationinline;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.meldalio.oneapp.serviceinterface.data.IServiceNotification;
import com.meldalio.oneapp.serviceinterface.data.ServiceMeta;

import app.resources.LifecycleAwareView;
import app.resources.LifecycleEvent;
import io.reactivex.Observable;

/**
 * A service's notification under its row: its description (or the row's subtitle), and its
 * action when it has one.
 */
public class ServiceNotificationInlineView extends AppCompatTextView implements LifecycleAwareView {

    public ServiceNotificationInlineView(Context context) {
        super(context);
    }

    /**
     * Call this before showing a different notification, because showNotification leaves an
     * earlier listener in place when it is given none.
     */
    public void reset() {
        setText(null);
        setOnClickListener(null);
    }

    public void showNotification(IServiceNotification notification, CharSequence subtitle, ServiceMeta meta,
                                 IServiceNotification inlineNotification, CharSequence actionLabel,
                                 View.OnClickListener actionListener) {
        // The inline notification wins over the general one; with neither, or with no description,
        // the subtitle is used.
        IServiceNotification shown = inlineNotification != null ? inlineNotification : notification;
        CharSequence text = shown != null && shown.description() != null ? shown.description() : subtitle;
        // With text "Data low" and label "Top up" this shows "Data low Top up"; when there is no
        // text, the label is dropped too.
        setText(actionLabel != null && text != null ? text + " " + actionLabel : text);
        if (actionListener != null) {
            setOnClickListener(actionListener);
        }
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
    }
}
