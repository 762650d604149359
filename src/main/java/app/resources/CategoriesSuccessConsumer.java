/*
 * Wraps each loaded category response as a success StreamData and pushes it into the repository's
 * categories subject. The subject is reached through the data source this consumer was built with.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportCategoryResponse;

import io.reactivex.functions.Consumer;

/**
 * Publishes the loaded category tree to the repository's followers.
 */
final class CategoriesSuccessConsumer implements Consumer<HelpAndSupportCategoryResponse> {
    private final HelpAndSupportDataSource dataSource;

    CategoriesSuccessConsumer(HelpAndSupportDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void accept(HelpAndSupportCategoryResponse response) {
        dataSource.repository.categoriesSubject.onNext(StreamData.just(response));
    }
}
