/*
 * Onboarding presenter whose save, unlike the base one, skips the view's observeBaseConsents
 * transformer and onConsentsUpdated. It saves on the io scheduler, notifies the view through
 * OnboardingProgressMapper and wraps the result in the DetailsViewFactory transformer. On success,
 * OnboardingLoadConsumer either shows an empty list or fetches the consents again. Errors reach
 * showError through SaveErrorConsumer.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class OnboardingConsentPresenter extends ConsentLoadPresenter {
    /**
     * Creates presenter
     */
    public OnboardingConsentPresenter(ConsentRepository consentRepository,
                                      ConsentSettingsRepository profileRepository,
                                      ServiceLocator serviceLocator,
                                      List<Consent> consentList) {
        super(consentRepository, profileRepository, serviceLocator, consentList);
    }

    @Override
    public void saveConsents(List<Consent> consents, String type, String actionBarnName) {
        // Assumes the attached view is an OnboardingPresenter. Any other view throws
        // ClassCastException.
        final OnboardingPresenter view = (OnboardingPresenter) mPresenter;
        // OnboardingProgressMapper sits before observeOn, so its view call runs on the emitting
        // thread, which is not necessarily the main one.
        Single<List<BaseConsent>> saveRequest = consentRepository.saveConsents(consents, type)
            .subscribeOn(Schedulers.io())
            .map(new OnboardingProgressMapper(this))
            .observeOn(AndroidSchedulers.mainThread());
        DetailsViewFactory.getInstance();
        mCompositeDisposable.add(saveRequest
            .compose(DetailsViewFactory.create(view.mView.getViewContext(), null, Schedulers.io(), null, true))
            .subscribe(new OnboardingLoadConsumer(this, actionBarnName, view), new SaveErrorConsumer(this)));


    }
}
