/*
 * Shows one inbox message and wires its buttons. Injection and attaching to the notification
 * builder happen in initPresenter; setView inflates the layout and sends delete clicks to the
 * presenter; onCreate asks the presenter to load. The remaining overrides form the view side of
 * the details contract. They fill in the subject, time, linked text and one button per action, and
 * they toggle the progress, empty and result views. Link taps and action taps come back through
 * the two static entry points, and both are forwarded to the presenter.
 */
package com.meldalio.oneapp.notification.components.notificationdetails;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.notification.data.entity.Action;
import com.meldalio.oneapp.notification.data.entity.ActionType;
import com.meldalio.oneapp.notification.data.entity.Notification;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;

import org.joda.time.DateTime;

import javax.inject.Inject;

import app.resources.AnalyticsTracker2;
import app.resources.ComponentContainer;
import app.resources.DateFormatUtil;
import app.resources.HtmlTextSpanner;
import app.resources.NotificationActionClickListener;
import app.resources.NotificationComponent;
import app.resources.NotificationDetailsActionListener;
import app.resources.NotificationDetailsContracts;
import app.resources.NotificationIntentFactory;
import app.resources.R;

/**
 * One message of the inbox: its subject, time and text, whose links open, a button for each of
 * its actions and a delete button.
 */
public class NotificationDetailsActivity extends BaseActivity<NotificationDetailsContracts.NotificationDetailsView>
        implements NotificationDetailsContracts.NotificationDetailsActivityView {
    /**
     * Intent extra with the id of the message to show, read back as a string by getNotificationId.
     */
    public static final String EXTRA_NOTIFICATION_ID = "Param.NotificationId";

    @Inject
    public INotificationBuilder mNotificationBuilder;
    @Inject
    public DateFormatUtil mDateFormatUtil;
    @Inject
    public AnalyticsTracker2 mAnalyticsUtil;

    /**
     * The cast throws ClassCastException if the injected builder is any other INotificationBuilder
     * implementation; attachView hands this activity to it.
     */
    @Override
    protected void initPresenter() {
        ((NotificationComponent) ComponentContainer.get()).inject(this);
        ((NotificationIntentFactory) mNotificationBuilder).attachView(this);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.notification_details);
        findViewById(R.id.notification_details_delete).setOnClickListener(v -> mPresenter.onDeleteClicked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load is requested only after super.onCreate has run, and onRetry serves as the first
        // load as well as later retries.
        mPresenter.onRetry();
    }

    /** A link in the message's text. */
    public static void openLink(NotificationDetailsActivity activity, String url) {
        // Link taps from the spanned message text arrive here and go to the presenter with the URL
        // unchanged.
        activity.mPresenter.onUrlClicked(url);
    }

    /** One of the message's action buttons. */
    public static void handleAction(NotificationDetailsActivity activity, Action action, Notification notification) {
        // Action-button taps take the same path as the contract's openAction, so both reach the
        // presenter the same way.
        activity.openAction(action);
    }

    /** The time the message was sent, in the app's date format. */
    @Override
    public String getLocalizedText(String messageText) {
        // A null send time stays null; otherwise Joda's DateTime.parse reads it as ISO-8601, and
        // it throws IllegalArgumentException on text in any other form.
        return messageText == null ? null : mDateFormatUtil.format("dd.MM.yyyy HH:mm", DateTime.parse(messageText));
    }

    @Override
    public String getNotificationId() {
        // Null when the activity was started without the extra.
        return getIntent().getStringExtra(EXTRA_NOTIFICATION_ID);
    }

    @Override
    public void showEmptyState() {
        // Hides the whole content area; the progress view is separate and is toggled by
        // setRefreshing.
        findViewById(R.id.notification_details_content).setVisibility(View.GONE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        findViewById(R.id.notification_details_progress).setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNotificationDetails(Notification notification) {
        ((TextView) findViewById(R.id.notification_details_subject)).setText(notification.getSubject());
        ((TextView) findViewById(R.id.notification_details_date)).setText(getLocalizedText(notification.getSendTimeComplete()));
        TextView content = findViewById(R.id.notification_details_text);
        // Links in the content become spans that call back through
        // NotificationDetailsActionListener, and they are drawn in the text view's current colour.
        content.setText(HtmlTextSpanner.spanLinks(notification.getContent(), new NotificationDetailsActionListener(this), true, content.getCurrentTextColor()));
        // Without LinkMovementMethod, a TextView does not deliver taps to clickable spans, so the
        // links would not open.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        ViewGroup actions = findViewById(R.id.notification_details_actions);
        // Clearing the container first keeps a repeated showNotificationDetails call from stacking
        // a second set of buttons.
        actions.removeAllViews();
        // A null or empty action list leaves the container empty, so no action button is shown.
        if (notification.getActions() != null) {
            for (Action action : notification.getActions()) {
                AppButton button = new AppButton(this);
                // DEEPLINK actions get the "open" label, and every other action type gets
                // "answer".
                button.setText(getText(action.getType() == ActionType.DEEPLINK ? R.string.notification_action_open : R.string.notification_action_answer));
                button.setOnClickListener(new NotificationActionClickListener(this, action, notification));
                actions.addView(button);
            }
        }
    }

    @Override
    public void openAction(Action action) {
        mPresenter.openAction(action);
    }

    @Override
    public void onActionConfirmed(Action action) {
        // A confirmed action clears any failure text an earlier attempt left in the result view.
        findViewById(R.id.notification_details_result).setVisibility(View.GONE);
    }

    /** The list below reloads what the action changed. */
    @Override
    public void showActionResult(String message, Action action) {
        // The screen stays open; only RESULT_OK is recorded for whichever activity started it.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void showActionFailure(Action action, String message) {
        // The failure text stays visible until onActionConfirmed hides it again.
        TextView result = findViewById(R.id.notification_details_result);
        result.setText(message);
        result.setVisibility(View.VISIBLE);
    }
}
