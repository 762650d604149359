/*
 * Receives each combined state and updates the category-addon presenter. When both sides succeed,
 * it shows the product and then the categories; when either side is still loading, it shows the
 * empty state. A combined state where neither side is loading but one has failed triggers no
 * presenter call here.
 */
package app.resources;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.data.entities.service.Product;

import io.reactivex.functions.Consumer;

final class CategoryAddonsConsumer implements Consumer {

    private final CategoryAddonInteractor interactor;

    @Override
    public final void accept(Object o1) {
        CategoryAddonInteractor interactor = this.interactor;
        final Pair pair = (Pair) ((StreamData) o1).getData();
        final StreamData addonsStream = (StreamData) pair.first;
        final StreamData productStream = (StreamData) pair.second;
        if (!addonsStream.getStatus().equals(StreamData.Status.LOADING)
                && !productStream.getStatus().equals(StreamData.Status.LOADING)) {
            if (addonsStream.getStatus() == StreamData.Status.SUCCESS
                    && productStream.getStatus() == StreamData.Status.SUCCESS) {
                // An empty-key details state falls back to the presenter's own product; otherwise
                // the details data is cast to Product and shown.
                if (productStream.hasEmptyKey()) {
                    interactor.mPresenter.showProduct(interactor.mPresenter.getProduct());
                } else {
                    interactor.mPresenter.showProduct((Product) productStream.getData());
                }
                ((CategoryAddonContract.Presenter) interactor.mPresenter)
                        .showCategories(((CategoryAddonsResponse) addonsStream.getData()).getCategories());
            }
        } else {
            interactor.mPresenter.showEmptyState();
        }
    }

    public CategoryAddonsConsumer(CategoryAddonInteractor interactor) {
        this.interactor = interactor;
    }
}
