/*
 * Everything is keyed to the presenter's selected product. init reads the category add-ons for
 * that product's id and the loyalty flag. It pairs them with a fixed StreamData holding a new
 * DetailedProduct, through combineLatest and StreamDataCombiner. The combined state is composed
 * with the presenter's stream and passed to an AddonStreamConsumer. refresh asks the asset manager
 * to refresh with the same arguments. submitOrder sends the request and hands the response to
 * showOrderResult. onStreamData shows the product and the add-ons only once both inner states
 * succeed.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ProductOrderRequest;

import io.reactivex.Observable;

/**
 * Interactor of an add-on's activation sheet: reads the product's add-on categories (the product
 * is the one the sheet was opened for) and orders the offer.
 */
public final class StreamPresenter extends BaseInteractor<ActivateAddonContract.ActivateAddonPresenterState>
        implements ActivateAddonContract.ActivateAddonPresenterContract<ActivateAddonContract.ActivateAddonPresenterState> {
    /**
     * Used only to refresh the add-ons and to place orders. The add-ons are read through
     * productService.
     */
    protected final AssetManager addonsService;
    /**
     * Source of the category add-ons that init reads.
     */
    protected final ProfileRepository productService;

    public StreamPresenter(AssetManager addonsService, ProfileRepository productService) {
        this.addonsService = addonsService;
        this.productService = productService;
    }

    @Override
    public final void init() {
        super.init();
        // The second source emits a single value, so combineLatest emits one pair for each state
        // of the add-ons stream, once both have emitted.
        Observable<StreamData<Pair<StreamData<CategoryAddonsResponse>, StreamData<DetailedProduct>>>> combined = Observable.combineLatest(
                productService.getCategoryAddons(mPresenter.getSelectedProduct().getId(), null, mPresenter.isLoyaltyEnabled(), false),
                Observable.just(StreamData.just("empty", new DetailedProduct())),
                StreamDataCombiner.INSTANCE);
        // States go to AddonStreamConsumer. A failure of the stream itself goes straight to the
        // presenter's onError.
        mCompositeDisposable.add(combined.compose(mPresenter.getAddonsAndProductStream())
                .subscribe(new AddonStreamConsumer(this), mPresenter::onError));
    }

    @Override
    public final void refresh() {
        super.refresh();
        // The arguments match the read in init (product id, null, loyalty flag, false). Changing
        // one call without the other would refresh a different query than the one being read.
        addonsService.refreshCategoryAddons(mPresenter.getSelectedProduct().getId(), null, mPresenter.isLoyaltyEnabled(), false);
    }

    @Override
    public final void submitOrder(ProductOrderRequest request, Price price) {
        // The order is composed with the presenter's order stream. A failure goes to onError, and
        // a response goes on to onOrderSuccess.
        mCompositeDisposable.add(addonsService.orderProduct(request).compose(mPresenter.getOrderStream())
                .subscribe(this::onOrderSuccess, mPresenter::onError));
    }

    @Override
    public final void onOrderSuccess(ProductOrderResponse response) {
        mPresenter.showOrderResult(response);
    }

    /** The add-ons once read (the product stands for itself); a failed read reaches the presenter. */
    static void onStreamData(StreamPresenter interactor, StreamData data) {
        // A failed combined state only reports its throwable, and nothing is shown.
        if (data.getStatus() == StreamData.Status.ERROR) {
            interactor.mPresenter.onError(data.getThrowable());
            return;
        }
        Pair pair = (Pair) data.getData();
        StreamData addonsStream = (StreamData) pair.first;
        StreamData productStream = (StreamData) pair.second;
        // Both inner states must be SUCCESS. For example, add-ons still LOADING with the product
        // SUCCESS shows nothing yet. The product shown is the presenter's selected product, not
        // the DetailedProduct carried in the pair.
        if (addonsStream.getStatus() == StreamData.Status.SUCCESS && productStream.getStatus() == StreamData.Status.SUCCESS) {
            interactor.mPresenter.showProduct(interactor.mPresenter.getSelectedProduct());
            interactor.mPresenter.showCategoryAddons((CategoryAddonsResponse) addonsStream.getData());
        }
    }

    /** The add-ons and the product as one state, as the categories screen combines them. */
    static StreamData combineStreams(StreamData addonsStream, StreamData productStream) {
        // Delegates unchanged to CategoryAddonInteractor, so both screens pair the two states in
        // the same way.
        return CategoryAddonInteractor.combineStreams(addonsStream, productStream);
    }
}
