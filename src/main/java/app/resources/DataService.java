package app.resources;

import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse;
import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedDataDetail;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices;

import io.reactivex.Single;

/**
 * The settings of a service's options kept on the server: its shared data and its business calls.
 */
public class DataService {
    private final ServiceApi serviceApi;

    public DataService(ServiceApi serviceApi) {
        this.serviceApi = serviceApi;
    }

    /** The service's shared data and the services it is shared with. */
    public Single<SharedDataDetail> getSharedDataDetail(String serviceId) {
        return Single.defer(() -> serviceApi.getSharedDataDetail(serviceId));
    }

    /** Switches the services the shared data option {@code parentVasId} is shared with on or off. */
    public Single<SharedDataDetail> saveValueAddedServices(String parentVasId, ValueAddedServices valueAddedServices) {
        return Single.defer(() -> serviceApi.updateSharedData(parentVasId, valueAddedServices));
    }

    public Single<ManageBusinessCallDetailResponse> updateBusinessCallDetail(String serviceId, ManageBusinessCallDetailResponse detail) {
        return Single.defer(() -> serviceApi.updateManageBusiness(serviceId, detail));
    }
}
