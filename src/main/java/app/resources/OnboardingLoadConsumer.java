/*
 * Runs after an onboarding save succeeds and decides what the view shows next.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

final class OnboardingLoadConsumer implements Consumer<List<BaseConsent>> {
    private final OnboardingConsentPresenter presenter;
    private final String actionBarnName;
    private final OnboardingPresenter view;

    public OnboardingLoadConsumer(OnboardingConsentPresenter presenter, String actionBarnName, OnboardingPresenter view) {
        this.presenter = presenter;
        this.actionBarnName = actionBarnName;
        this.view = view;
    }

    @Override
    public void accept(List<BaseConsent> onBConsent) {
        // For example, actionBarnName "Onboarding" with isLoading false shows an empty list and
        // stops. Any other name, or a view that is still loading, fetches the consents again. A
        // null actionBarnName throws NullPointerException here.
        if (actionBarnName.equals("Onboarding") && !presenter.mPresenter.isLoading()) {
            view.showConsentList(new ArrayList<>());
            return;
        }
        // The view is read again from the presenter, so the fetch result goes to the view attached
        // now. The empty-list branch above uses the view captured when the save started.
        OnboardingPresenter currentView = (OnboardingPresenter) presenter.mPresenter;
        Single<List<Consent>> consentsRequest = presenter.consentRepository.fetchConsents()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        DetailsViewFactory.getInstance();
        Context viewContext = currentView.mView.getViewContext();
        // The fetch is tracked in the presenter's mCompositeDisposable. Success reaches
        // showConsentList through ConsentListConsumer, and failure reaches showError through
        // ActionErrorConsumer.
        presenter.mCompositeDisposable.add(consentsRequest
            .compose(DetailsViewFactory.create(viewContext, null, Schedulers.io(),
                new Action("Action.CloseHost"),
                true))
            .subscribe(new ConsentListConsumer(currentView), new ActionErrorConsumer(presenter)));
    }
}
