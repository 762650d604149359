/*
 * Drives the category-addon screen. On creation it starts the interactor and then answers the
 * interactor's questions about which product to load, using the view's arguments and CMS settings.
 * It builds the load transformer, which offers a retry through the interactor's refresh, and turns
 * loaded categories into list items for the view. Offer and addon clicks go to the router together
 * with the view's product and addon router.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.core.base.Action;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettings;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Category;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

public final class CategoryAddonPresenter extends BasePresenter<CategoryAddonContract.CategoryAddonView,
        CategoryAddonContract.CategoryAddonRouter, CategoryAddonContract.Interactor>
        implements CategoryAddonContract.Presenter {

    protected LanguageService productRouterFactory;
    protected ILoyaltyCmsSettings loyaltyCmsSettings;
    protected IServiceCmsSettings serviceCmsSettings;
    protected AnalyticsConfig productRepository;

    public CategoryAddonPresenter(CategoryAddonContract.CategoryAddonView view,
                                  CategoryAddonContract.CategoryAddonRouter router,
                                  CategoryAddonContract.Interactor interactor,
                                  LanguageService productRouterFactory,
                                  AnalyticsConfig productRepository,
                                  IServiceCmsSettings serviceCmsSettings,
                                  ILoyaltyCmsSettings loyaltyCmsSettings) {
        super(view, router, interactor);
        this.productRouterFactory = productRouterFactory;
        this.productRepository = productRepository;
        this.serviceCmsSettings = serviceCmsSettings;
        this.loyaltyCmsSettings = loyaltyCmsSettings;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The interactor's init reads this presenter's product flags and ids at once, so the view
        // must already answer getProductModel and its other getters when onCreate runs.
        mInteractor.init();
    }

    @Override
    public final boolean isAdditionalRecurrenceEnabled() {
        return serviceCmsSettings.isEnableAdditionalRecurrenceOptions();
    }

    @Override
    public final boolean isTvProduct() {
        // Fixed-recurring screens decide by comparing the selected offer id with a fixed string;
        // other screens ask the product model. A null id or null model gives false. Example: a
        // fixed-recurring screen with id "ProductType.FixedTV" gives true, and any other id gives
        // false.
        if (mView.isFixedRecurring()) {
            return mView.getSelectedOfferId() != null
                    && mView.getSelectedOfferId().equals("ProductType.FixedTV");
        } else {
            return mView.getProductModel() != null && mView.getProductModel().isTv();
        }
    }

    @Override
    public final boolean isPrepaidProduct() {
        // In the fixed-recurring case only the id "ProductType.Prepaid" gives true; a null id
        // gives false.
        if (mView.isFixedRecurring()) {
            return mView.getSelectedOfferId() != null
                    && mView.getSelectedOfferId().equals("ProductType.Prepaid");
        } else {
            return mView.getProductModel() != null && mView.getProductModel().isTv();
        }
    }

    @Override
    public final boolean isCmsEnabled() {
        return loyaltyCmsSettings.isEnabled();
    }

    @Override
    public final String getProductName() {
        // The name passed on to the service calls is the view's product type string.
        return mView.getProductType();
    }

    @Override
    public final ServiceItem getProductCategory() {
        // Prefers the product model's category; without a model it falls back to the value the
        // view returns from getCategoryRouter.
        if (mView.getProductModel() != null) {
            return mView.getProductModel().getCategory();
        } else {
            return mView.getCategoryRouter();
        }
    }

    @Override
    public final String getProductId() {
        // Same order as getProductCategory: the model's id first, then the view's product
        // identifier.
        if (mView.getProductModel() != null) {
            return mView.getProductModel().getId();
        }
        return mView.getProductIdentifier();
    }

    @Override
    public final ConsentStream<StreamData<Pair<StreamData<CategoryAddonsResponse>, StreamData<DetailedProduct>>>> createLoadStream() {
        // Each call builds a new transformer whose retry runnable calls mInteractor.refresh, so a
        // retry reloads the same sources init chose. The factory also receives the view context,
        // the IO scheduler and the close-host action.
        DetailsViewFactory.initialize();
        Context viewContext = mView.getViewContext();
        CategoryAddonContract.Interactor interactor = mInteractor;
        InteractorRefreshRunnable refreshRunnable = new InteractorRefreshRunnable(interactor);
        Action errorAction = new Action("Action.CloseHost");
        return DetailsViewFactory.create(viewContext, refreshRunnable, Schedulers.io(), errorAction);
    }

    @Override
    public final void showEmptyState() {
        mView.hideProgress();
    }

    @Override
    public final Product getProduct() {
        return mView.getProductModel();
    }

    @Override
    public final void showProduct(Product product) {
        mView.showProductDetails(product);
    }

    @Override
    public final boolean hasAddonCategories() {
        // Details are fetched only on fixed-recurring screens, since this returns the view's
        // fixed-recurring flag.
        return mView.isFixedRecurring();
    }

    @Override
    public final void onOfferClicked(Offer offer) {
        mRouter.openOfferBottomSheet(offer, mView.getProductModel(), mView.getAddonRouter());
    }

    @Override
    public final void showCategories(List<Category> categories) {
        // showLoading runs before the empty check, so a null or empty list still ends in
        // showEmptyCategories.
        mView.showLoading();
        if ((categories == null) || (categories.isEmpty())) {
            mView.showEmptyCategories();
            return;
        }
        // Each category becomes its own item list and is sent with a separate showItems call, so
        // three categories give three calls. Every non-null offer is first tagged with its
        // category's type. Example: 2 addons and 1 offer give 6 items: header, spacer, two addon
        // rows, one offer row, spacer.
        for (Category category : categories) {
            // unused read of the item mapper's companion, kept as compiled
            Partitioner.Companion companion = Partitioner.Companion;
            if (category != null) {
                List<Offer> offers = category.getOffers();
                if (offers != null) {
                    for (Offer offer : offers) {
                        if (offer != null) {
                            offer.setInternalGroupType(category.getType());
                        }
                    }
                }
            }
            String name = category.getName();
            List<Addon> addons = category.getAddons_2();
            List<Offer> categoryOffers = category.getOffers();
            category.getAggregatedConsumption();
            List<BaseItem> items = new ArrayList<>();
            items.add(new HeaderItem(name));
            items.add(new SpacerItem());
            if (addons != null && !addons.isEmpty()) {
                for (Addon addon : addons) {
                    // Addon rows get null as the second field of their row data.
                    items.add(new AddonRowItem(new AddonRow.Data(addon, null)));
                }
            }
            if (categoryOffers != null && !categoryOffers.isEmpty()) {
                for (Offer offer : categoryOffers) {
                    items.add(new OfferRowItem(offer));
                }
            }
            items.add(new SpacerItem());
            mView.showItems(items);
        }
    }

    @Override
    public final void onAddonClicked(Addon addon) {
        mRouter.openAddonBottomSheet(addon, mView.getProductModel(), mView.getAddonRouter());
    }

}
