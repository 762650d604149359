package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Carries the results of the service picker (ServiceListPresenterImpl) to the screen that hosts it.
 */
public final class StreamHolder {
    public final Stream stream = new Stream();

    public static final class Stream {
        private final PublishSubject<StreamData<?>> subject = PublishSubject.create();

        public void emit(StreamData<?> data) {
            subject.onNext(data);
        }

        /** The results sent after subscribing. */
        public Observable<StreamData<?>> observe() {
            return subject;
        }
    }
}
