package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

/**
 * Publishes a failed load of the category tree to the repository's followers.
 */
final class CategoriesErrorConsumer implements Consumer<Throwable> {
    private final HelpAndSupportDataSource dataSource;

    CategoriesErrorConsumer(HelpAndSupportDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void accept(Throwable throwable) {
        dataSource.repository.categoriesSubject.onNext(StreamData.error(throwable));
    }
}
