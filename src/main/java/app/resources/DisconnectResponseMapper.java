/*
 * flatMap step of the bundle-disconnect chain that turns a response in which nothing was
 * disconnected into an error and passes every other response on unchanged.
 */
package app.resources;

import com.meldalio.oneapp.service.api.response.DisconnectBundleResponse;
import com.meldalio.oneapp.service.utils.DisconnectBundleException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class DisconnectResponseMapper implements Function {
    private final ProfileInteractorImpl interactor;

    public DisconnectResponseMapper(ProfileInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public final SingleSource apply(Object obj) {
        DisconnectBundleResponse disconnectBundleResponse = (DisconnectBundleResponse) obj;
        // Both lists decide it: 0 disconnected with 2 failed yields a DisconnectBundleException
        // carrying the 2 failed labels, while 1 disconnected with 2 failed, or 0 with 0 failed,
        // stays a success.
        if (disconnectBundleResponse.getDisconnectedServices().isEmpty() && !disconnectBundleResponse.getServicesFailedToDisconnect().isEmpty()) {
            return Single.error(new DisconnectBundleException(ProfileInteractorImpl.extractLabels(disconnectBundleResponse.getServicesFailedToDisconnect())));
        }
        return Single.just(disconnectBundleResponse);
    }
}
