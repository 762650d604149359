package com.meldalio.oneapp.serviceinterface.data;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import io.reactivex.Single;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import io.reactivex.Observable;

/**
 * The services' data as streams other modules follow.
 */
public interface IServiceModelStream {

    /**
     * The state of the selected profile: the last one first, then each new one.
     */
    Observable<StreamData<IProfile>> getIProfileStream();

    /**
     * The selected profile's states without the loading ones, for screens that show no progress.
     */
    default Observable<StreamData<IProfile>> getSilentIProfileStream() {
        return getIProfileStream().filter(state -> !state.hasStatus(StreamData.Status.LOADING));
    }

    /**
     * The first service of the selected profile, once it is loaded.
     */
    default Single<IManageableAsset> getPrimaryService(boolean forceReload) {
        return getIProfileStream().filter(state -> state.hasStatus(StreamData.Status.SUCCESS)).firstOrError()
                .map(state -> state.getData().getIManageableAssets().get(0));
    }
}
