package com.meldalio.oneapp.serviceinterface.data;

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
}
