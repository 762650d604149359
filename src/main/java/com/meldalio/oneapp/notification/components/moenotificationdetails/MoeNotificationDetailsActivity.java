package com.meldalio.oneapp.notification.components.moenotificationdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.notification.data.entity.CtaAction;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;
import com.moengage.addon.inbox.MoEInboxHelper;
import com.moengage.addon.inbox.model.InboxMessage;

import javax.inject.Inject;

import app.resources.ComponentContainer;
import app.resources.MoeNotificationContracts;
import app.resources.NotificationComponent;
import app.resources.NotificationIntentFactory;
import app.resources.R;

/**
 * One message of the MoEngage inbox, from the inbox's local store: its title, text and subtext,
 * its first action as a button and, where its campaign names one, the screen or link it opens.
 * Opening it marks it clicked in the store.
 */
public class MoeNotificationDetailsActivity extends BaseActivity<MoeNotificationContracts.InboxDetailPresenter>
        implements MoeNotificationContracts.InboxDetailView {
    public static final String EXTRA_MESSAGE_ID = "Param.MoeMessageId";

    @Inject
    public INotificationBuilder mNotificationBuilder;

    private InboxMessage mMessage;

    @Override
    protected void initPresenter() {
        ((NotificationComponent) ComponentContainer.get()).inject(this);
        ((NotificationIntentFactory) mNotificationBuilder).attachView(this);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.moe_notification_details);
        findViewById(R.id.moe_notification_details_open).setOnClickListener(v -> mPresenter.openCtaAction());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InboxMessage message = getMessage();
        if (message == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.moe_notification_details_title)).setText(message.getTextContent().getTitle());
        ((TextView) findViewById(R.id.moe_notification_details_text)).setText(message.getTextContent().getMessage());
        ((TextView) findViewById(R.id.moe_notification_details_subtext)).setText(message.getTextContent().getSummary());
        findViewById(R.id.moe_notification_details_open).setVisibility(mPresenter.hasCtaAction() ? View.VISIBLE : View.GONE);
        mPresenter.markAsRead();
    }

    /** The message of the id the inbox opened this screen with, while the store holds it. */
    @Override
    public InboxMessage getMessage() {
        if (mMessage == null) {
            long id = getIntent().getLongExtra(EXTRA_MESSAGE_ID, -1L);
            for (InboxMessage message : MoEInboxHelper.getInstance().fetchAllMessages(this)) {
                if (message.getId() == id) {
                    mMessage = message;
                }
            }
        }
        return mMessage;
    }

    @Override
    public void setPrimaryCta(CtaAction ctaAction) {
        AppButton button = findViewById(R.id.moe_notification_details_cta);
        button.setVisibility(ctaAction == null ? View.GONE : View.VISIBLE);
        if (ctaAction != null) {
            button.setText(ctaAction.getTitle());
            button.setOnClickListener(v -> mPresenter.handleCtaAction(ctaAction));
        }
    }

    /** The message is marked clicked: the inbox below learns which one. */
    @Override
    public void showLoading() {
        setResult(Activity.RESULT_OK, new Intent().putExtra(MoeNotificationContracts.resultParamNotificationId, mMessage.getId()));
    }
}
