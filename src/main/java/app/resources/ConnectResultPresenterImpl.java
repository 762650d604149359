package app.resources;

import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

/**
 * Shows the outcome of connecting services. The profile's services changed, so the central
 * access token is dropped; a later request fetches one for the new services. Without any
 * connected service the failure screen replaces this one.
 */
public final class ConnectResultPresenterImpl extends BasePresenter<ConnectResultContract.View, ConnectResultContract.Router, Interactor<?>>
        implements ConnectResultContract.Presenter {
    private final AnalyticsTracker2 analyticsTracker;
    private final ICmsDataManager cmsDataManager;
    private final String flow;

    /**
     * @param flow the analytics category of the flow the result belongs to
     */
    public ConnectResultPresenterImpl(ConnectResultContract.View view, ConnectResultContract.Router router,
                                      AnalyticsTracker2 analyticsTracker, ICmsDataManager cmsDataManager, String flow) {
        super(view, router);
        this.analyticsTracker = analyticsTracker;
        this.cmsDataManager = cmsDataManager;
        this.flow = flow;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        List<IManageableAsset> added = mView.getAddedServices();
        List<IManageableAsset> failed = mView.getFailedServices();
        cmsDataManager.removeCentralAccessToken();
        if (added.isEmpty()) {
            mRouter.showFailure();
            return;
        }
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("count", Integer.toString(added.size()));
        event.params.put("failed", Integer.toString(failed.size()));
        analyticsTracker.trackEvent(flow, "services_connected_shown", event);
        mView.showServices(added, failed);
    }

    @Override
    public void onDoneClicked() {
        if (mView.isReturnFlow()) {
            mView.finishWithResult(!mView.getAddedServices().isEmpty());
        } else {
            mRouter.openHome();
        }
    }

    @Override
    public void onConnectMoreClicked() {
        analyticsTracker.track("click_on_connect_more_services_cta");
        mRouter.openConnectMore();
    }
}
