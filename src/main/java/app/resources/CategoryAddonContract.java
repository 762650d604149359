/*
 * Declares the view, interactor, presenter and router interfaces of the category-addon screen. The
 * presenter answers the interactor's questions about which product to load (id, name, TV, prepaid
 * and CMS flags), supplies the load-stream transformer and turns loaded categories into view
 * items. The view exposes the product data it was opened with. The router opens a bottom sheet for
 * a clicked offer or addon.
 */
package app.resources;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Category;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import java.util.List;

public final class CategoryAddonContract {

    public interface CategoryAddonView extends BaseView2<Presenter> {

        void showLoading();

        void showProductDetails(Product product);

        void showEmptyCategories();

        String getProductIdentifier();

        String getProductType();

        boolean isFixedRecurring();

        void showItems(List<BaseItem> items);

        void hideProgress();

        Product getProductModel();

        ServiceItem getCategoryRouter();

        AddonRouter getAddonRouter();

        String getSelectedOfferId();

    }

    public interface Interactor extends BaseInteractorContract<Presenter> {

    }

    public interface Presenter extends BaseView {

        /**
         * Transformer that the interactor composes onto its combined stream before scheduling;
         * each item is a StreamData holding the pair of addons and details states.
         */
        ConsentStream<StreamData<Pair<StreamData<CategoryAddonsResponse>, StreamData<DetailedProduct>>>> createLoadStream();

        boolean isAdditionalRecurrenceEnabled();

        boolean isTvProduct();

        boolean isPrepaidProduct();

        boolean isCmsEnabled();

        String getProductName();

        ServiceItem getProductCategory();

        String getProductId();

        void showProduct(Product product);

        void showEmptyState();

        Product getProduct();

        /**
         * When this returns false, the interactor skips the details request and uses a fixed
         * placeholder instead.
         */
        boolean hasAddonCategories();

        void onOfferClicked(Offer offer);

        void showCategories(List<Category> categories);

        void onAddonClicked(Addon addon);

    }

    public interface CategoryAddonRouter extends BaseCmdFactory {

        void openOfferBottomSheet(Offer offer, Product productModel, AddonRouter addonRouter);

        void openAddonBottomSheet(Addon addon, Product productModel, AddonRouter addonRouter);
    }
}
