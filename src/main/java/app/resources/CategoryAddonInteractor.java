/*
 * Loads the data behind the category-addon screen and reloads it on request. init combines a
 * category-addons stream with a product-details stream and merges each pair of states through
 * combineStreams. It runs the result through the presenter's load transformer, subscribes on the
 * IO scheduler and delivers to CategoryAddonsConsumer on the main thread, keeping the subscription
 * in mCompositeDisposable. refresh asks the addons service to reload the sources chosen by the
 * same presenter flags.
 */
package app.resources;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class CategoryAddonInteractor extends BaseInteractor<CategoryAddonContract.Presenter>
        implements CategoryAddonContract.Interactor {

    /**
     * Used only by refresh for reloads; the streams that init reads come from productService.
     */
    protected AssetManager addonsService;
    protected ProfileRepository productService;

    public CategoryAddonInteractor(AssetManager addonsService, ProfileRepository productService) {
        this.addonsService = addonsService;
        this.productService = productService;
    }

    @Override
    public final void init() {
        super.init();
        // combineLatest waits until both sources have emitted, then recombines on every later
        // emission of either, so each change of loading, success or error state yields a new
        // combined item. The presenter chooses TV or regular addons and whether details are
        // fetched. Without addon categories the details side is a single fixed item, so only the
        // addons stream drives later updates.
        Observable combined = Observable.combineLatest(mPresenter.isTvProduct()
                        ? productService.getTvCategoryAddons(mPresenter.getProductId(), mPresenter.getProductName(),
                                mPresenter.isCmsEnabled())
                        : productService.getCategoryAddons(mPresenter.getProductId(), mPresenter.getProductName(),
                                mPresenter.isCmsEnabled(), mPresenter.isPrepaidProduct()),
                mPresenter.hasAddonCategories()
                        ? productService.getProductDetails(mPresenter.getProductId(), mPresenter.getProductCategory())
                        : Observable.just(StreamData.just("empty", new DetailedProduct())),
                StreamDataPairCombiner.INSTANCE);
        // compose with the load stream, then subscribeOn / observeOn the main thread, written out
        Observable composed = Observable.wrap(((ObservableTransformer<StreamData<Pair<StreamData<CategoryAddonsResponse>, StreamData<DetailedProduct>>>, StreamData<Pair<StreamData<CategoryAddonsResponse>, StreamData<DetailedProduct>>>>) ObjectHelper.requireNonNull(((CategoryAddonContract.Presenter) mPresenter)
                .createLoadStream(), "composer is null")).apply(combined));
        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        // Subscription to the composed chain, and so to the service streams, starts on the IO
        // scheduler.
        Observable subscribedOn = new ObservableSubscribeOn<>(composed, subscribeScheduler);
        Function assemblyHook = RxJavaPlugins.getOnObservableAssembly();
        Observable assembled = assemblyHook != null
                ? RxJavaPlugins.onAssembly((Observable) subscribedOn) : subscribedOn;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        // The default buffer size caps how many items observeOn queues, and verifyPositive rejects
        // a value below one. delayError is false, so an Rx error would be delivered ahead of any
        // queued items.
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable observedOn = new ObservableObserveOn<>(assembled, mainScheduler, false, bufferSize);
        Function observeAssemblyHook = RxJavaPlugins.getOnObservableAssembly();
        // Failures normally arrive as StreamData.error items from combineStreams, so only the
        // onNext consumer does real work here.
        Disposable disposable = (observeAssemblyHook != null
                ? RxJavaPlugins.onAssembly((Observable) observedOn) : observedOn)
                .subscribe(new CategoryAddonsConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        mCompositeDisposable.add(disposable);
    }

    @Override
    public final void refresh() {
        // The same presenter flags as in init decide which reloads run, so refresh mirrors the
        // choices init made.
        super.refresh();
        if (mPresenter.isTvProduct()) {
            addonsService.refreshTvCategoryAddons(mPresenter.getProductId(), mPresenter.getProductName(),
                    mPresenter.isCmsEnabled());
        } else {
            addonsService.refreshCategoryAddons(mPresenter.getProductId(), mPresenter.getProductName(),
                    mPresenter.isCmsEnabled(), mPresenter.isPrepaidProduct());
        }
        // Details are reloaded only when init fetched them; otherwise init used a fixed
        // placeholder.
        if (mPresenter.hasAddonCategories()) {
            addonsService.refreshProductDetails(mPresenter.getProductId(), mPresenter.getProductCategory());
        }
    }

    /**
     * Combines the addons and product streams; an error in either one becomes the result once neither is loading.
     */
    static StreamData combineStreams(StreamData addonsStream, StreamData productStream) {
        // While either side is loading, the pair is passed on unchanged. Example: addons ERROR
        // with product LOADING yields a Pair; once product turns SUCCESS, the result becomes
        // StreamData.error with the addons throwable. When both sides have failed, the addons
        // error wins and the product error is neither logged nor returned.
        if (addonsStream.getStatus() != StreamData.Status.LOADING
                && productStream.getStatus() != StreamData.Status.LOADING) {
            if (addonsStream.getStatus() == StreamData.Status.ERROR) {
                Logger3.logException(addonsStream.getThrowable());
                return StreamData.error(addonsStream.getThrowable());
            } else if (productStream.getStatus() == StreamData.Status.ERROR) {
                Logger3.logThrowable(productStream.getThrowable());
                return StreamData.error(productStream.getThrowable());
            }
        }
        return StreamData.just(new Pair(addonsStream, productStream));
    }
}
