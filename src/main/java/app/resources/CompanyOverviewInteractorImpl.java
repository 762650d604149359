/*
 * Watches the user's profile and reports it to the company overview presenter. init merges the
 * repository's profile stream with a deferred load, keeps results that pass ProfileFilter, works
 * on the io scheduler and delivers on the main thread to StreamDataConsumer3, which turns each
 * result into presenter calls.
 */
package app.resources;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CompanyOverviewInteractorImpl extends RxPresenterBase<CompanyOverviewContract.CompanyOverviewPresenter> implements CompanyOverviewContract.CompanyOverviewInteractor {

    protected ProfileRepository profileRepository;
    protected TransferDataService companyRepository;
    protected ProfileUtil sessionRepository;

    public CompanyOverviewInteractorImpl(ProfileRepository profileRepository, TransferDataService companyRepository, ProfileUtil sessionRepository) {
        this.profileRepository = profileRepository;
        this.companyRepository = companyRepository;
        this.sessionRepository = sessionRepository;

    }

    @Override
    public final void init() {
        super.init();

        // Observable.defer means the loader runs only once this chain is subscribed, and the
        // subscription is held in mCompositeDisposable.
        mCompositeDisposable.add(Observable.merge(profileRepository.profileStream,
                        Observable.defer(new ProfileLoader(profileRepository)))
                .filter(ProfileFilter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StreamDataConsumer3(this)));
    }
}
