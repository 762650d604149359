package app.resources;

/**
 * Presenter of the no-public-key error screen: retry opens the auth landing again, which checks
 * the key anew; close leaves the app.
 */
public final class NoPublicKeyErrorPresenter extends BasePresenter<NoPublicKeyErrorContract.View, NoPublicKeyErrorContract.Router, Void>
        implements NoPublicKeyErrorContract.Presenter {
    private final AnalyticsTracker2 analyticsTracker;

    public NoPublicKeyErrorPresenter(NoPublicKeyErrorContract.View view, NoPublicKeyErrorContract.Router router, AnalyticsTracker2 analyticsTracker) {
        super(view, router);
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        analyticsTracker.track("no_public_key_error");
    }

    @Override
    public void onRetryClicked() {
        mRouter.openLanding();
        mView.finish();
    }

    @Override
    public void onCloseClicked() {
        mRouter.closeApp();
    }
}
