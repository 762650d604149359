/*
 * Runs the profile screen's background work: it subscribes to the repository's profile stream and
 * starts loads, service-option fetches, bundle disconnects and connected-services checks through
 * the loader. Each request stream is subscribed on the io scheduler, observed on the Android main
 * thread and composed with a transformer from the presenter, so the callbacks run on the main
 * thread. Results come back through small callback objects that call presenter methods, and the
 * profile of the latest successful emission is kept in a field.
 */
package app.resources;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.ServiceDto;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ProfileInteractorImpl extends RxPresenterBase<ProfileContract.ProfilePresenter> implements ProfileContract.ProfileInteractor {

    protected final ProfileRepository  dataSource;
    protected       Profile            profile;
    protected final TransferDataService loader;

    public ProfileInteractorImpl(TransferDataService loader, ProfileRepository dataSource) {
        this.loader = loader;
        this.dataSource = dataSource;
    }

    @Override
    public final void init() {
        super.init();

        // profileSource is called on the presenter here, so mPresenter must be set before init;
        // this is the only subscription added to mCompositeDisposable.
        mCompositeDisposable.add(dataSource.profileStream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((ProfileContract.ProfilePresenter) mPresenter).profileSource())
                .subscribe(new ProfileDataConsumer(this)));
    }


    @Override
    public final void refresh() {
        mPresenter.showLoading();
        loader.load(false, false);
    }

    @Override
    @SuppressLint("CheckResult")
    public final void loadServiceOptions(String profileId, String serviceId, Map<String, String> selectedServices) {
        mPresenter.showLoading();

        // On completion ApplyParamsRunnable passes selectedServices to showServiceDetails; any
        // error only goes to the logger.
        Completable servicesRequest = loader.fetchServiceOptions(profileId, serviceId);
        servicesRequest
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.genericSource())
                .subscribe(new ApplyParamsRunnable(this, selectedServices), ErrorLoggingConsumer.INSTANCE);
    }

    @Override
    @SuppressLint("CheckResult")
    public final void disconnectBundle(String profileId, String serviceId, final String bundleId, final Map<String, String> services) {
        mPresenter.showLoading();

        // Order matters: the network transformer wraps the raw call, the mapper raises
        // DisconnectBundleException when nothing was disconnected, and the fallback transformer
        // comes after the mapper so it sees that exception as well as upstream failures.
        loader.disconnect(profileId, serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.disconnectBundleSource())
                .flatMap(new DisconnectResponseMapper(this))
                .compose(mPresenter.bundleDisconnectFallbackSource())
                .subscribe(new DisconnectResultConsumer(this, bundleId, services), ErrorLoggingConsumer.INSTANCE);
    }


    /**
     * Collects getLabel of each service in list order: two services labelled A and B give [A, B],
     * and an empty input gives an empty list.
     */
    static List<String> extractLabels(List<ServiceDto> serviceDtos) {
        List<String> ids = new ArrayList<>();
        for (ServiceDto id : serviceDtos) {
            ids.add(id.getLabel());
        }
        return ids;
    }


    @Override
    @SuppressLint("CheckResult")
    public final void checkConnectedServices(final Map<String, String> disconnectedServices, final String currentProfileId, final String currentServiceId,
                                             final boolean refreshProfileOnDismiss, final String bundleId, final String profileId) {
        // Only profileId and bundleId go into the fetch; the other arguments are carried to the
        // presenter. doOnError logs a failure before connectedServicesSource can handle it.
        loader.fetchConnectedServices(profileId, bundleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ErrorLoggingConsumer.INSTANCE)
                .compose(mPresenter.connectedServicesSource())
                .subscribe(new ConnectedServicesConsumer(this, disconnectedServices, currentProfileId, currentServiceId, refreshProfileOnDismiss));
    }

    /**
     * Applies one profile emission: SUCCESS stores the profile, hands it to the presenter and
     * shows its assets and bundles; LOADING shows the loader; ERROR shows the error state; any
     * other status does nothing.
     */
    static void onProfileData(ProfileInteractorImpl interactor, StreamData data) {
        switch (data.getStatus()) {
            case SUCCESS:
                interactor.profile = (Profile) data.getData();
                interactor.mPresenter.setProfile(interactor.profile);
                interactor.mPresenter.showProfileBundles(interactor.profile.getManageableAssets(), interactor.profile.getBundles());
                return;
            case LOADING:
                interactor.mPresenter.showLoading();
                return;
            case ERROR:
                interactor.mPresenter.showError();
                break;
            default:
                break;
        }
    }
}
