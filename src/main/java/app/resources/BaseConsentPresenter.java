/*
 * Base presenter for consent screens. On init and refresh it subscribes to the stream that the
 * subclass builds, on the io scheduler, and maps each StreamData state onto the view on the main
 * thread. Saving sends the consents through ConsentRepository and notifies the view through
 * HideProgressMapper. ConsentsLoadedConsumer then hands the saved list to onConsentsUpdated, which
 * subclasses may override. Each subscription goes into mCompositeDisposable from BaseInteractor,
 * and every view call goes through mPresenter.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseConsentPresenter extends BaseInteractor<ConsentContract.ConsentView> implements ConsentContract.ConsentSaver {


    /**
     * Read directly by subclasses and by OnboardingLoadConsumer, which fetches consents through
     * it.
     */
    protected ConsentRepository consentRepository;
    protected ConsentSettingsRepository profileRepository;
    protected ServiceLocator serviceLocator;

    public BaseConsentPresenter(ServiceLocator serviceLocator,
                                ConsentRepository consentRepository,
                                ConsentSettingsRepository profileRepository) {

        super();

        this.consentRepository = consentRepository;
        this.profileRepository = profileRepository;
        this.serviceLocator = serviceLocator;
    }

    @Override
    public void init() {

        super.init();

        // The stream is built on the io() scheduler and delivered on the main thread, so view calls
        // happen there. The disposable is tracked with the others.
        mCompositeDisposable.add(createConsentStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.observeConsentStream())
                .subscribe(this::onConsentStreamData));

    }

    /**
     * Reads the consents again: the consent stream is subscribed once more, and its list shown.
     */
    @Override
    public void refresh() {
        // Builds a new stream from createConsentStream on each call. Earlier subscriptions are not
        // disposed here and stay in mCompositeDisposable, so each refresh adds one more.
        mCompositeDisposable.add(createConsentStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.observeConsentStream())
                .subscribe(this::onConsentStreamData));
    }

    // Reflects the state of the consent stream in the view
    private void onConsentStreamData(StreamData<List<ServiceItem2>> data) {
        // At most one branch runs per item: LOADING calls showLoading, SUCCESS shows the list and
        // ERROR shows the load error. Any other status leaves the view as it is.
        if (data.getStatus() == StreamData.Status.LOADING) {
            mPresenter.showLoading();
            return;
        }
        if (data.getStatus() == StreamData.Status.SUCCESS) {
            // MemToConsentMapper casts each ServiceItem2 back to Consent, so an item that is not a
            // Consent throws ClassCastException. blockingGet waits on no other thread here:
            // fromIterable emits the whole list synchronously, so a list of three items becomes a
            // three-element list at once.
            mPresenter.showConsentList(Observable.fromIterable(data.getData())
                    .map(MemToConsentMapper.INSTANCE)
                    .toList()
                    .blockingGet());
            return;
        }
        if (data.getStatus() == StreamData.Status.ERROR) {
            mPresenter.showLoadError(data.getThrowable());
        }
    }

    @Override
    public void saveConsents(List<Consent> consents, String type, String actionBarName) {
        // HideProgressMapper sits before observeOn, so notifyConsentsChanged runs on the thread
        // that emits the save result, which is not necessarily the main thread, and only on
        // success. The result then passes the view's observeBaseConsents transformer. Success
        // reaches onConsentsUpdated through ConsentsLoadedConsumer, and failure goes to
        // LoadErrorConsumer.
        mCompositeDisposable.add(
                consentRepository.saveConsents(consents, type)
                        .map(new HideProgressMapper(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mPresenter.observeBaseConsents())
                        .subscribe(new ConsentsLoadedConsumer(this), new LoadErrorConsumer(this))
        );
    }

    /**
     * Hook for a successful save. Subclasses override it to add steps before the consents are
     * shown, as ConsentUpdatePresenter does.
     */
    protected void onConsentsUpdated(List<BaseConsent> consentList) {
        mPresenter.showConsents(consentList);
    }

    /**
     * Called once by init and once by each refresh. The SUCCESS data must hold Consent instances,
     * because onConsentStreamData casts them back.
     */
    protected abstract Observable<StreamData<List<ServiceItem2>>> createConsentStream();


}
