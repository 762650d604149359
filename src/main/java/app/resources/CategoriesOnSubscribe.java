package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Tells a new follower of the categories that they are still loading while the repository holds
 * none.
 */
final class CategoriesOnSubscribe implements ObservableOnSubscribe<StreamData> {
    private final HelpAndSupportRepository repository;

    CategoriesOnSubscribe(HelpAndSupportRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<StreamData> emitter) {
        if (!repository.categoriesSubject.hasValue()) {
            emitter.onNext(StreamData.loading());
        }
        emitter.onComplete();
    }
}
