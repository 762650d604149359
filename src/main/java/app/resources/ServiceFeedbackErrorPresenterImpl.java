/*
 * Shows why connecting a service failed: on creation it sends an analytics event carrying the
 * view's message and shows that message or a general text in its place, while the retry and close
 * buttons go straight to the router.
 */
package app.resources;

/**
 * Tells why no service was connected (the server's message, or a general text) and offers to
 * start the connect flow again.
 */
public final class ServiceFeedbackErrorPresenterImpl
        extends BasePresenter<ServiceFeedbackErrorContract.View, ServiceFeedbackErrorContract.Router, Interactor<?>>
        implements ServiceFeedbackErrorContract.Presenter {
    private final LanguageService stringProvider;
    private final AnalyticsTracker2 analyticsTracker;

    public ServiceFeedbackErrorPresenterImpl(ServiceFeedbackErrorContract.View view, ServiceFeedbackErrorContract.Router router,
                                             LanguageService stringProvider, AnalyticsTracker2 analyticsTracker) {
        super(view, router);
        this.stringProvider = stringProvider;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The message may be null; it goes into the analytics event as it is, and only the shown
        // text falls back.
        String message = mView.getMessage();
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("error", message);
        analyticsTracker.trackEvent("Connect Service", "service_added_failed", event);
        // A null or an empty message both fall back to the general connect_service_error text.
        mView.showMessage(message == null || message.isEmpty()
                ? stringProvider.getText(R.string.connect_service_error) : message);
    }

    @Override
    public void onRetryClicked() {
        mRouter.openConnectService();
    }

    @Override
    public void onCloseClicked() {
        mRouter.close();
    }
}
