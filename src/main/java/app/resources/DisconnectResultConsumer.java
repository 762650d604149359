/*
 * Final success step of the bundle disconnect: it turns the response's disconnected services into
 * labels and passes them, the response message, the bundle id and the originally requested map to
 * the presenter's showDisconnectConfirmation.
 */
package app.resources;

import com.meldalio.oneapp.service.api.response.DisconnectBundleResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

final class DisconnectResultConsumer implements Consumer {
    private final ProfileInteractorImpl interactor;
    private final Map params;
    private final String bundleId;

    public DisconnectResultConsumer(ProfileInteractorImpl interactor, String bundleId, Map map) {
        this.interactor = interactor;
        this.bundleId = bundleId;
        this.params = map;
    }

    @Override
    public final void accept(Object obj) {
        DisconnectBundleResponse disconnectBundleResponse = (DisconnectBundleResponse) obj;
        // Labels keep the response order; an empty list is allowed, and the presenter then uses
        // the requested map's values unless its CMS setting selects the bundle id.
        List extractLabels = ProfileInteractorImpl.extractLabels(disconnectBundleResponse.getDisconnectedServices());
        ((ProfileContract.ProfilePresenter) this.interactor.mPresenter).showDisconnectConfirmation(extractLabels, disconnectBundleResponse.getMessage(), this.bundleId, this.params);
    }
}
