/*
 * Last step of onSaveRequested. It passes the collected list, with pending values already applied,
 * to interactor.saveConsents along with the view's screen title and service name.
 */
package app.resources;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ConsentListSaver implements Consumer {
    private final BaseConsentPresenter2 presenter;

    public ConsentListSaver(BaseConsentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ConsentContract.ConsentSaver) this.presenter.mInteractor).saveConsents((List) obj, ((ConsentContract.ConsentScreen) this.presenter.mView).getScreenTitle(), ((ConsentContract.ConsentScreen) this.presenter.mView).getServiceName());
    }
}
