/*
 * Presents one inbox notification on its detail screen. It passes view events to the interactor,
 * sends analytics, and turns interactor callbacks into view or router updates. After onCreate
 * calls mInteractor.init(), the interactor reports back through showLoading, showNotification,
 * showEmptyState or showError, and the composer getters give it ConsentStream objects built by
 * DetailsViewFactory on the io scheduler. An action runs through openAction, an optional
 * confirmation dialog, confirmAction, sendAction and mInteractor.executeAction, and ends in
 * showActionResponse or showActionError. mView, mRouter and mInteractor come from BasePresenter,
 * and every method here shares them.
 */
package app.resources;

import android.text.TextUtils;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.api.request.ActionRequest;
import com.meldalio.oneapp.notification.api.response.InboxActionResponse;
import com.meldalio.oneapp.notification.data.entity.Action;
import com.meldalio.oneapp.notification.data.entity.ActionType;
import com.meldalio.oneapp.notification.data.entity.Notification;

import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class InboxDetailPresenter
      extends BasePresenter<NotificationDetailsContracts.NotificationDetailsActivityView, NotificationDetailsContracts.NotificationDetailsRouter, NotificationDetailsContracts.NotificationDetailsPresenter>
      implements NotificationDetailsContracts.NotificationDetailsView {

  /**
   * Receives the delete tap and the screen-attribute event, and is set once in the constructor.
   */
  protected AnalyticsTracker analytics;

  protected LanguageService resourceProvider;

  /**
   * Its store supplies the PrimaryService string, which both the screen analytics and
   * getPrimaryService read.
   */
  protected Prefs appConfig;

  //region Constructor

  public InboxDetailPresenter(NotificationDetailsContracts.NotificationDetailsActivityView view, NotificationDetailsContracts.NotificationDetailsPresenter interactor,
        NotificationDetailsContracts.NotificationDetailsRouter router, AnalyticsTracker analyticsTracker, LanguageService resourceProvider,
        Prefs appConfig) {
    // The base constructor takes the router before the interactor, which is the reverse of this
    // constructor's parameter order.
    super(view, router, interactor);
    this.analytics = analyticsTracker;
    this.resourceProvider = resourceProvider;
    this.appConfig = appConfig;
  }

  //endregion

  @Override
  public final void onCreate() {
    super.onCreate();
    // Starts loading, and results come back through the callbacks below, such as showLoading and
    // showNotification.
    this.mInteractor.init();
  }

  //region Delete

  @Override
  public final void onDeleteClicked() {
    // Passes only the id the view holds, and the analytics event is sent right after the request
    // is handed off, without waiting for its result.
    this.mInteractor.loadNotification(mView.getNotificationId());
    this.analytics.trackAction("delete_inbox_message_inbox_detail");
  }

  //endregion
  @Override
  public final void onUrlClicked(String url) {
    this.mRouter.openUrl(url);
  }

  @Override
  public final ConsentStream<StreamData<Notification>> getStreamComposer() {
    DetailsViewFactory.getInstance();
    // The stream refreshes through a RefreshRunnable2 that wraps the interactor, runs on the io
    // scheduler and carries an Action named Action.CloseHost.
    return DetailsViewFactory
          .create(this.mView.getViewContext(), new RefreshRunnable2(mInteractor), Schedulers.io(), new com.meldalio.oneapp.core.base.Action("Action.CloseHost"));
  }

  /**
   * It is returned as a raw type, so the warning is suppressed. Unlike the other two composers, it
   * is built with no refresh runnable and no host action.
   */
  @SuppressWarnings("rawtypes")
  @Override
  public final ConsentStream getMessageComposer() {
    DetailsViewFactory.getInstance();
    return DetailsViewFactory
          .create(mView.getViewContext(), null, Schedulers.io(), null);
  }

  @Override
  public final void showLoading() {
    // Matched by setRefreshing(false) in showNotification and hideLoading.
    mView.setRefreshing(true);
  }

  @Override
  public final void showNotification(Notification notification) {
    AnalyticsTracker analyticsTracker = this.analytics;
    // A single event collects six string attributes before one trackAttributes call, and each put
    // below adds one key.
    AnalyticsEvent event = AnalyticsEvent.create();
    String service = this.appConfig.store.getString("PrimaryService");
    event.attributes.put("service", service);
    String label = this.mView.getNotificationId();
    event.attributes.put("label", label);
    String title = notification.getSubject();
    event.attributes.put("title", title);
    String message = notification.getContent();
    event.attributes.put("message", message);
    // A null action list counts as zero, so a notification with three actions gives "3" and one
    // with a null list gives "0".
    String cntButtons =
          (notification.getActions() != null ? Integer.toString(notification.getActions().size()) : "0");
    event.attributes.put("cnt_buttons", cntButtons);
    // The view turns the complete send time into localized date text.
    String date = mView.getLocalizedText(notification.getSendTimeComplete());
    event.attributes.put("date", date);
    analyticsTracker.trackAttributes("inbox_detail_screen_attributes", event);
    // The spinner stops and the details appear only after the analytics event has been sent.
    this.mView.setRefreshing(false);
    this.mView.showNotificationDetails(notification);
  }

  @Override
  public final void showError(Throwable e) {
    ErrorLogger.log(e);
  }

  @Override
  public final void showEmptyState() {
    this.mView.showEmptyState();
  }

  @Override
  public final void openAction(Action action) {
    // Only two action types do anything. PARTY_INTERACTION is sent, after a confirmation dialog
    // when it has a confirmation message. DEEPLINK opens its URI. Any other type, or a DEEPLINK
    // with a null or empty URI, is ignored.
    if (action.getType() == ActionType.PARTY_INTERACTION) {
      if (!TextUtils.isEmpty(action.getConfirmationMessage())) {
        RatingAppDialog.AlertDialogBuilder builder =
              new RatingAppDialog.AlertDialogBuilder(this.mView.getViewContext());
        // The title and button labels come from NotificationTexts through the language service
        // with no format arguments, while the dialog body is the action's own confirmation text.
        builder.title = this.resourceProvider.getText(NotificationTexts.Ids.confirmationTitle, new Object[0]);
        builder.titleVisibility = Boolean.FALSE;
        builder.positiveButtonText = this.resourceProvider.getText(NotificationTexts.Ids.confirmationPositive, new Object[0]);
        // The positive button holds this presenter and the action, and no listener is set on the
        // negative button.
        builder.positiveListener = new ActionClickListener(this, action);
        builder.negativeButtonText = this.resourceProvider.getText(NotificationTexts.Ids.confirmationNegative, new Object[0]);
        builder.message = action.getConfirmationMessage();
        new RatingAppDialog(builder).show();
      } else {
        sendAction(action);
      }
    } else if (action.getType() == ActionType.DEEPLINK && !TextUtils.isEmpty(action.getUri())) {
      // TextUtils.isEmpty has already rejected null and empty URIs, so requireNonNull cannot throw
      // here.
      mRouter.openUrl(Objects.requireNonNull(action.getUri()));
    }
  }

  /**
   * Package-private so that confirmAction can call it. The request joins the view's notification
   * id with the action's type, failure message, reason and characteristics. The success message
   * and the action travel with it so that showActionResponse can use them.
   */
  final void sendAction(Action action) {
    this.mView.setRefreshing(true);
    ActionRequest request = new ActionRequest(
          action.getType(),
          this.mView.getNotificationId(),
          action.getFailureMessage(),
          action.getReason(),
          action.getCharacteristics()
    );
    this.mInteractor.executeAction(request, action.getSuccessMessage(), action);
  }

  @Override
  public final ConsentStream<InboxActionResponse> getActionComposer() {
    DetailsViewFactory.getInstance();
    // This overload takes an extra true flag and an Action named Action.ResetHost, and it has no
    // refresh runnable.
    return DetailsViewFactory
          .create(mView.getViewContext(), null, Schedulers.io(), new com.meldalio.oneapp.core.base.Action("Action.ResetHost"), true);
  }

  @Override
  public final void showActionResponse(InboxActionResponse response, String successMessage, Action action) {
    // The server's message wins when it is present, and a null or empty response message falls
    // back to the action's success message. The view's showActionResult still gets successMessage,
    // while the router shows the chosen text.
    String resultMessage = TextUtils.isEmpty(response.getMessage()) ? successMessage : response.getMessage();
    this.mView.showActionResult(successMessage, action);
    mRouter.showResultMessage(resultMessage);
    // Closes the screen only after both messages have been dispatched.
    this.mView.finish();
  }

  @Override
  public final String getPrimaryService() {
    return appConfig.store.getString("PrimaryService");
  }

  @Override
  public final void showActionError(Action action, String errormessage) {
    this.mView.showActionFailure(action, errormessage);
  }

  /**
   * A static helper that takes the presenter explicitly. The view hears of the confirmation first,
   * and only then does sendAction start the spinner and send the request.
   */
  static void confirmAction(InboxDetailPresenter presenter, Action action) {
    presenter.mView.onActionConfirmed(action);
    presenter.sendAction(action);
  }

  @Override
  public final String getNotificationId() {
    return mView.getNotificationId();
  }

  @Override
  public final void showMessage(String text) {
    mRouter.showResultMessage(text);
  }

  @Override
  public final void onRetry() {
    // Reloads through the interactor, and results return through the same callbacks as the first
    // load.
    mInteractor.refresh();
  }

  /**
   * The deletion of the message ended: the screen closes.
   */
  @Override
  public final void hideLoading() {
    mView.setRefreshing(false);
    mView.finish();
  }
}
