/*
 * Interactor of the bill separator widget: it loads data through the profile repository's stream
 * and API calls and reports each result or failure to the view it holds as mPresenter. init checks
 * the session and then subscribes to the profile; each request method starts one API call. Every
 * subscription goes into the shared composite disposable, so reset cancels everything in flight.
 * Failures, thrown by a call or carried as an ERROR state of the profile stream, end in onError.
 */
package app.resources;

import com.meldalio.oneapp.appwidgetinterface.data.entity.ServiceAndVasInfo;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.api.request.BillSeparatorIdsRequest;
import com.meldalio.oneapp.service.api.request.VasBillSeparatorRequest;
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberExceptionRequest;

import java.util.Collections;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads what the bill separator widget shows: the signed-in user's profile, which of its services
 * have a bill separator (manageServices/services/billSeparatorDetails) and a service's bill
 * separator; all are asked for as the app widget's. With auto refresh on, every later load of the
 * profile is shown as well.
 */
public class BillSeparatorPresenter extends BaseInteractor<BillSeparatorContract.View> implements BillSeparatorContract.Interactor {
    private final ProfileRepository profileRepository;
    private final ServiceLocator session;
    /**
     * Read only in init, so setAutoRefresh has to come before init to change what init subscribes
     * to.
     */
    private boolean autoRefresh;

    public BillSeparatorPresenter(ProfileRepository profileRepository, ServiceLocator session) {
        this.profileRepository = profileRepository;
        this.session = session;
    }

    @Override
    public void init() {
        super.init();
        // A signed-out user gets the empty state, with no loading indicator and no subscription.
        if (!session.isLoggedIn()) {
            mPresenter.showEmptyState();
            return;
        }
        mPresenter.setLoading(true);
        // LOADING states are dropped so only settled states, data or errors, reach the consumer.
        Observable<StreamDataWithMeta<com.meldalio.oneapp.service.data.entities.profile.Profile, com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta>> profile =
                profileRepository.profileStream.filter(state -> !state.hasStatus(StreamData.Status.LOADING));
        // Without auto refresh only the first settled state is taken and the subscription then
        // completes; with it every later settled state is shown too.
        mCompositeDisposable.add((autoRefresh ? profile : profile.take(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileConsumer2(this), new ErrorConsumer8(this)));
    }

    @Override
    public void requestBillSeparatorIds(BillSeparatorIdsRequest billSeparatorIdsRequest) {
        mCompositeDisposable.add(profileRepository.apiInterface.getBillSeparatorIds(billSeparatorIdsRequest, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPresenter::showBillSeparatorIds, new ErrorConsumer8(this)));
    }

    @Override
    public void requestBillSeparatorForNumber(String linkedMsisdnIdentifier) {
        // A single number goes out as a one-element ids request, so its answer comes back through
        // showBillSeparatorIds.
        requestBillSeparatorIds(new BillSeparatorIdsRequest(Collections.singletonList(linkedMsisdnIdentifier)));
    }

    @Override
    public void requestBillSeparatorDetails(String msisdnIdentifier) {
        mCompositeDisposable.add(profileRepository.apiInterface.getBillSeparatorDetails(msisdnIdentifier, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vas -> {
                    // Of the request calls, only this one clears the loading indicator on success.
                    mPresenter.setLoading(false);
                    mPresenter.showDetails(vas.getState().name(), new ServiceAndVasInfo(msisdnIdentifier, vas));
                }, new ErrorConsumer8(this)));
    }

    @Override
    public void requestVasBillSeparator(ServiceAndVasInfo serviceAndVasInfo, VasBillSeparatorRequest vasBillSeparatorRequest) {
        mCompositeDisposable.add(profileRepository.apiInterface.updateBillSeparator(serviceAndVasInfo.getServiceId(), vasBillSeparatorRequest, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vas -> mPresenter.showVasInfo(new ServiceAndVasInfo(serviceAndVasInfo.getServiceId(), vas)), new ErrorConsumer8(this)));
    }

    @Override
    public void submitSecondNumberException(ServiceAndVasInfo serviceAndVasInfo, String rootMsisdnIdentifier, SecondNumberExceptionRequest secondNumberExceptionRequest) {
        mCompositeDisposable.add(profileRepository.apiInterface.updateSecondPhoneNumber(rootMsisdnIdentifier, secondNumberExceptionRequest, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vas -> mPresenter.showServiceInfo(new ServiceAndVasInfo(rootMsisdnIdentifier, vas)), new ErrorConsumer8(this)));
    }

    @Override
    public void setAutoRefresh(boolean refresh) {
        this.autoRefresh = refresh;
    }

    @Override
    public void reset() {
        // clear disposes every running subscription but leaves the composite usable, so init or
        // the request methods can run again afterwards.
        mCompositeDisposable.clear();
    }

    /**
     * Takes the presenter explicitly; the error is logged, loading stops, then the view gets the
     * throwable.
     */
    static void onError(BillSeparatorPresenter presenter, Throwable throwable) {
        ErrorLogger.log(throwable);
        presenter.mPresenter.setLoading(false);
        presenter.mPresenter.onError(throwable);
    }

    static void showProfile(BillSeparatorPresenter presenter, StreamDataWithMeta data) {
        // An ERROR state of the profile stream takes the same path as a thrown error, using the
        // throwable it carries.
        if (data.hasStatus(StreamData.Status.ERROR)) {
            onError(presenter, data.getThrowable());
            return;
        }
        presenter.mPresenter.showProfile(data);
    }
}
