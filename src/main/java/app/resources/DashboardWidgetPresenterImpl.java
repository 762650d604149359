/*
 * Loads the widget in a chain. init checks the session, then takes the first profile state that is
 * not LOADING, and handleProfileData shows that profile and calls selectService for its first
 * asset, whose consumption is then shown. Requests run on the io scheduler and results arrive on
 * the main thread. Each subscription is added to mCompositeDisposable. The static handlers receive
 * the presenter explicitly and act on its view, mPresenter.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads what the service widget shows: the signed-in user's profile, then the consumption of its
 * first service (dashboard/product/{id}/, sent as the app widget's).
 */
public class DashboardWidgetPresenterImpl extends BaseInteractor<DashboardWidgetContract.DashboardWidgetView>
        implements DashboardWidgetContract.DashboardWidgetPresenter {
    private final ProfileRepository profileRepository;
    private final ServiceLocator session;

    public DashboardWidgetPresenterImpl(ProfileRepository profileRepository, ServiceLocator session) {
        this.profileRepository = profileRepository;
        this.session = session;
    }

    /**
     * Signed out, the widget asks the user to sign in; signed in, it follows the profile until it
     * is loaded or fails.
     */
    @Override
    public void init() {
        super.init();
        // When signed out, no subscription is made and the loading indicator is never switched on.
        if (!session.isLoggedIn()) {
            mPresenter.showEmptyState();
            return;
        }
        // The indicator stays on until the empty-profile path, handleError or a loaded consumption
        // turns it off.
        setLoading(true);
        // The filter skips LOADING states, and take(1) ends the subscription after the first state
        // that is not LOADING, so later profile updates do not reach the widget.
        mCompositeDisposable.add(profileRepository.profileStream
                .filter(state -> !state.hasStatus(StreamData.Status.LOADING))
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileMetaConsumer(this), new ErrorConsumer(this)));
    }

    /**
     * Runs init again from the start, including the session check.
     */
    @Override
    public void refreshData() {
        mCompositeDisposable.dispose();
        init();
    }

    @Override
    public void selectService(String serviceId) {
        // Fetches the profile again to get its id, then requests the consumption of the given
        // service; only the service id and the profile id vary, and every other argument is fixed.
        mCompositeDisposable.add(profileRepository.getProfile()
                .flatMap(profile -> profileRepository.apiInterface.getDashboardConsumption(true, serviceId, null, false,
                        false, false, profile.getId(), false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumption -> {
                    // Loading ends here only on success; failures go to ErrorConsumer instead.
                    setLoading(false);
                    mPresenter.showConsumption(serviceId, consumption);
                }, new ErrorConsumer(this)));
    }

    @Override
    public void setLoading(boolean loading) {
        mPresenter.showProgress(loading);
    }

    @Override
    public void setServiceActive(String serviceId, boolean active) {
        mPresenter.setServiceEnabled(serviceId, active);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * A loaded profile is shown with its count of services and its first service, whose
     * consumption is loaded next; a profile without services shows the empty state.
     */
    static void handleProfileData(DashboardWidgetPresenterImpl presenter, StreamDataWithMeta<Profile, ProfileMeta> data) {
        // An error state stops here, before anything is shown.
        if (data.hasStatus(StreamData.Status.ERROR)) {
            handleError(presenter, data.getThrowable());
            return;
        }
        presenter.mPresenter.showProfileData(data);
        // A profile whose data is null is treated like one without assets.
        List<ManageableAsset> assets = data.getData() != null ? data.getData().getManageableAssets() : null;
        if (assets == null || assets.isEmpty()) {
            presenter.setLoading(false);
            presenter.mPresenter.showEmptyState();
            return;
        }
        // For example, with three assets the count shows 3 and the asset at index 0 becomes the
        // shown service.
        presenter.mPresenter.showCount(assets.size());
        ManageableAsset first = assets.get(0);
        // The title is the asset's label, or its name when the label is null.
        new ServiceNameConsumer(presenter, first.getLabel() != null ? first.getLabel() : first.getName()).accept(first);
        // Loading stays on here; selectService turns it off once the consumption arrives.
        presenter.selectService(first.getId());
    }

    static void handleError(DashboardWidgetPresenterImpl presenter, Throwable throwable) {
        // Logs first, then ends loading and shows the failure, so the indicator does not stay on
        // after this error path.
        ErrorLogger.log(throwable);
        presenter.setLoading(false);
        presenter.mPresenter.showFailure(throwable);
    }

    static void handleServiceName(DashboardWidgetPresenterImpl presenter, String serviceName) {
        presenter.mPresenter.showTitle(serviceName);
    }
}
