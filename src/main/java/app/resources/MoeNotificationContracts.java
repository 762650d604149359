package app.resources;

import android.content.Intent;

import com.moengage.addon.inbox.model.InboxMessage;
import com.meldalio.oneapp.notification.components.moenotificationdetails.MoeNotificationDetailsActivity;
import com.meldalio.oneapp.notification.data.entity.CtaAction;

/**
 * This helper class contains the contract definitions for the MoEngage message detail screen: the view {@link InboxDetailView} renders the
 * {@link InboxMessage}, the presenter {@link InboxDetailPresenter} handles the interaction of the view like opening the link or executing the
 * {@link CtaAction}, the {@link InboxMessageLoader} handles the message by its id and the {@link InboxRouter} opens the targets.
 */
public final class MoeNotificationContracts {

    public static final String resultParamNotificationId = MoeNotificationDetailsActivity.class.getName() + ".ResultParamNotificationId";

    public interface InboxDetailView extends BaseView2<MoeNotificationContracts.InboxDetailPresenter> {

        void showLoading();

        InboxMessage getMessage();

        void setPrimaryCta(CtaAction ctaAction);

    }

    public interface InboxDetailPresenter extends BaseView {

        void markAsRead();

        boolean hasCtaAction();

        ConsentStream createDetailsView();

        void openLandingScreen(String screenName);

        void finishView();

        void openCtaAction();

        void showError(Throwable throwable);

        void handleCtaAction(CtaAction ctaAction);

    }

    public interface InboxMessageLoader extends BaseInteractor.Presenter<MoeNotificationContracts.InboxDetailPresenter> {

        void loadMessage(long messageId);

    }

    public interface InboxRouter extends BaseCmdFactory {

        void navigateToActivity(String actionData, Object extras) throws ClassNotFoundException;

        void startActivity(Intent actionIntent);

        void openScreen(String screenName);

        void openUrl(String url);
    }

}
