/*
 * Success callback for the connected-services request: it keeps the disconnect context given by
 * checkConnectedServices and, once the response arrives, forwards that context plus the response
 * message to the profile presenter's showConnectedServices.
 */
package app.resources;

import com.meldalio.oneapp.service.api.response.ConnectedServices;

import java.util.Map;

import io.reactivex.functions.Consumer;

final class ConnectedServicesConsumer implements Consumer {
    private final boolean flag;
    private final String firstId;
    private final ProfileInteractorImpl interactor;
    private final String secondId;
    private final Map params;

    public ConnectedServicesConsumer(ProfileInteractorImpl interactor, Map map, String firstId, String secondId, boolean z) {
        this.interactor = interactor;
        this.params = map;
        this.firstId = firstId;
        this.secondId = secondId;
        this.flag = z;
    }

    @Override
    public final void accept(Object obj) {
        // Only getMessage of the response is used; the captured map, ids and flag pass through
        // unchanged.
        ConnectedServices connectedServices = (ConnectedServices) obj;
        ((ProfileContract.ProfilePresenter) this.interactor.mPresenter).showConnectedServices(this.params, this.firstId, this.secondId, this.flag, connectedServices.getMessage());
    }
}
