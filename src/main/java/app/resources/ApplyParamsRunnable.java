/*
 * Completion action for the service-options request: when it runs, it hands the selection map
 * captured at construction to the profile presenter's showServiceDetails, which lists the map's
 * values.
 */
package app.resources;

import java.util.Map;

import io.reactivex.functions.Action;

final class ApplyParamsRunnable implements Action {
    private final ProfileInteractorImpl interactor;
    private final Map params;

    public ApplyParamsRunnable(ProfileInteractorImpl interactor, Map params) {
        this.interactor = interactor;
        this.params = params;
    }

    @Override
    public final void run() {
        ((ProfileContract.ProfilePresenter) interactor.mPresenter).showServiceDetails(params);
    }
}
