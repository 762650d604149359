/*
 * Drives the inbox message detail screen: it reads the current message from the view, picks the
 * first parsed call-to-action as the primary one, and turns action or message clicks into router
 * calls. The view, router and interactor come from BasePresenter as mView, mRouter and
 * mInteractor. markAsRead starts the interactor's load for the message id, and the interactor in
 * turn uses createDetailsView as its stream transformer and calls finishView or showError when
 * done.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.moengage.addon.inbox.model.InboxMessage;
import com.meldalio.oneapp.notification.data.entity.CtaAction;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

public final class InboxDetailPresenterImpl extends BasePresenter<MoeNotificationContracts.InboxDetailView, MoeNotificationContracts.InboxRouter, MoeNotificationContracts.InboxMessageLoader> implements MoeNotificationContracts.InboxDetailPresenter {

    protected AnalyticsTracker2 analyticsUtil;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();
        // Cleared first so the view shows no primary action whenever the message is missing or
        // carries no actions.
        mView.setPrimaryCta(null);
        InboxMessage inboxMessage = mView.getMessage();
        if (null == inboxMessage) {
            return;
        }
        List<CtaAction> ctaActions = MoEngageInboxHelper.INSTANCE.parseCtaActions(inboxMessage);
        if (null == ctaActions || ctaActions.size() == 0) {
            return;
        }
        // Only the first parsed action is used; with actions [A, B], A becomes the primary CTA.
        mView.setPrimaryCta(ctaActions.get(0));
    }

    @Override
    public void markAsRead() {
        InboxMessage inboxMessage = mView.getMessage();
        mInteractor.loadMessage(inboxMessage.getId());
    }

    @Override
    public boolean hasCtaAction() {
        InboxMessage message = mView.getMessage();
        if (null == message) {
            return false;
        }
        Context context = mView.getViewContext();
        // createActivityIntent may return an Intent, a String or null; only null counts as having
        // no action.
        Object intent = MoEngageInboxHelper.INSTANCE.createActivityIntent(context, message);

        return null != intent;
    }

    @Override
    public void handleCtaAction(CtaAction ctaAction) {
        switch (ctaAction.getAction()) {
            case NAV_DEEPLINK:
                mRouter.openUrl(ctaAction.getData());
                break;
            case CALL:
                // The data is URI-encoded before the tel: prefix is added, so "12 34" becomes
                // "tel:12%2034".
                mRouter.openUrl(Uri.parse("tel:" + Uri.encode(ctaAction.getData())).toString());
                break;
            case NAV_SCREEN:
                try {
                    mRouter.navigateToActivity(ctaAction.getData(), ctaAction.getExtras());
                } catch (ClassNotFoundException e) {
                    // unknown activity class: the action is ignored
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void openCtaAction() {
        InboxMessage message = mView.getMessage();
        if (null == message) {
            return;
        }
        Context context = mView.getViewContext();
        Object intent = MoEngageInboxHelper.INSTANCE.createActivityIntent(context, message);
        if (null == intent) {
            return;
        }
        // Results that are neither an Intent nor a String are ignored.
        if (intent instanceof Intent) {
            mRouter.startActivity((Intent) intent);
        } else if (intent instanceof String) {
            mRouter.openUrl((String) intent);
        }
    }

    @Override
    public void openLandingScreen(String screenName) {
        mRouter.openScreen(screenName);
    }

    @Override
    public ConsentStream createDetailsView() {
        DetailsViewFactory.getInstance();
        // InboxMessageLoaderImpl casts the returned stream to CompletableTransformer, so the
        // factory result must implement that interface.
        return DetailsViewFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public void showError(Throwable throwable) {
        Logger3.log(throwable);
    }

    @Override
    public void finishView() {
        mView.showLoading();
    }

    public InboxDetailPresenterImpl(MoeNotificationContracts.InboxDetailView view, MoeNotificationContracts.InboxMessageLoader interactor, MoeNotificationContracts.InboxRouter router, AnalyticsTracker2 analyticsUtil) {
        // BasePresenter takes view, router, interactor in that order, which differs from this
        // constructor's parameter order.
        super(view, router, interactor);
        this.analyticsUtil = analyticsUtil;
    }
}
