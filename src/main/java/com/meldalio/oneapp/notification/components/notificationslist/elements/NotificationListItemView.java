package com.meldalio.oneapp.notification.components.notificationslist.elements;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.notification.data.entity.Notification;

import org.joda.time.DateTime;

import app.resources.DateFormatUtil;
import app.resources.R;

/**
 * One row of the notifications list: the subject in bold while unread, the content, the time it
 * was sent, a check box while the user selects rows and a delete button.
 */
public class NotificationListItemView extends LinearLayout {
    public CheckBox checkBox;
    public View deleteButton;
    private TextView mSubject;
    private TextView mContent;
    private TextView mDate;

    public NotificationListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        checkBox = findViewById(R.id.notification_check);
        deleteButton = findViewById(R.id.notification_delete);
        mSubject = findViewById(R.id.notification_subject);
        mContent = findViewById(R.id.notification_content);
        mDate = findViewById(R.id.notification_date);
    }

    public void bind(Model model, boolean selecting, DateFormatUtil dateFormatUtil) {
        Notification notification = model.notification;
        mSubject.setText(notification.getSubject());
        mSubject.setTypeface(null, model.isUnread() ? Typeface.BOLD : Typeface.NORMAL);
        mContent.setText(notification.getContent());
        String sent = notification.getSendTimeComplete();
        mDate.setText(sent == null ? null : dateFormatUtil.format("dd.MM.yyyy HH:mm", DateTime.parse(sent)));
        checkBox.setVisibility(selecting ? View.VISIBLE : View.GONE);
        checkBox.setChecked(model.selected);
    }

    /**
     * A notification as the list shows it, with whether the user selected it.
     */
    public static class Model {
        public final Notification notification;
        public boolean selected;

        public Model(Notification notification) {
            this.notification = notification;
        }

        public boolean isUnread() {
            return notification.getStatus() != Notification.Status.READ;
        }
    }
}
