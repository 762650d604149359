package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.Observable;

/**
 * A stream of loads that a {@link StreamDataPresenter} shows: loading, then the data or an error.
 */
public interface StreamDataSource {
    Observable<StreamData<Object>> getStream();
}
