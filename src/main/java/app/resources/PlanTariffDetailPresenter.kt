/*
 * Drives a tariff detail screen: it requests product and tariff data from the repository's API on
 * an io thread, publishes results into the subjects held by the shared state object, and calls the
 * view methods exposed by mPresenter on the main thread. Both fetch methods emit a loading value
 * to detailSubject first and ignore responses whose productId no longer matches
 * mPresenter.productId. loadTariff merges the state's tariff stream with a one-off loader and maps
 * each status to a view call. Every subscription is added to mCompositeDisposable.
 */
package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PlanTariffDetailPresenter(private val state: PlanTariffDetailState,
                                private val repository: TariffDetailRepository) : BaseInteractor<TariffDetailContract.TariffDetailView>(), TariffDetailContract.TariffDetailActions {

    override fun init() {
        super.init()
        // Subscribes to productSource only when the view reports it is not loaded or not
        // subscribed, so calling init again on a loaded, subscribed view adds no second
        // subscription.
        if (!mPresenter.isLoaded()
                || !mPresenter.isSubscribed()) {
            mCompositeDisposable.add(state.productSource
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { value ->
                        // The values are only read here, nothing is forwarded to the view.
                        when (value.status) {
                            StreamData.Status.SUCCESS -> {
                                mPresenter
                                value.data
                            }
                            StreamData.Status.ERROR -> {
                                mPresenter
                                value.throwable
                            }
                            else -> {
                            }
                        }
                    })
        }
    }

    override fun fetchProduct(productId : String, step :ActionStep, force : Boolean) {
        // Loading is emitted before the request starts, so observers of detailSubject see it even
        // if the call later fails.
        state.detailSubject.onNext(StreamData.loading())

        val repository = this.repository
        // The cast to ProlongationApi throws ClassCastException if the repository holds another
        // API type; the request uses step.productId, with null turned into an empty string, rather
        // than the productId argument.
        mCompositeDisposable.add((repository.source.apiInterface as ProlongationApi)
                .fetchDeviceOptions(step.productId.orEmpty(), step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ item ->
                    if (productId == mPresenter.productId) {
                        // Results are published only for the product the view still shows; if the
                        // view switched productId meanwhile, this response is dropped. The pair
                        // carries the item and its price breakdown, and productSource feeds the
                        // subscription made in init.
                        state.detailSubject.onNext(StreamData.just(item to item.priceBreakDown))
                        state.productSource.onNext(StreamData.just(item))
                        mPresenter.showProductPrice(item)
                        // force only adds opening the options; the detail and price are published
                        // either way.
                        if (force) {
                            mPresenter.showOptions()
                        }
                    }
                }, { ex ->
                    ErrorLogger.log(ex)
                    // Errors are always logged but reach detailSubject only while the product is
                    // still current.
                    if (productId == mPresenter.productId) {
                        state.detailSubject.onNext(StreamData.error(ex))
                    }
                }))
    }

    override fun loadTariff(tariff : Tariff) {
        // Loading is shown at once, before either merged source emits.
        mPresenter.showLoading()
        // Values from the shared tariffSource and from a new TariffLoader for this tariff reach
        // the same handler; the view's dataStream transformer is applied to the merged stream
        // before threading.
        mCompositeDisposable.add(Observable.merge(
                state.tariffSource,
                Observable.create(PlanTariffDetailState.TariffLoader(state, tariff))
        )
                .compose(mPresenter.dataStream)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { value ->
                    when (value.status) {
                        StreamData.Status.SUCCESS -> mPresenter.showProductDetail(value.data)
                        StreamData.Status.ERROR -> {
                            ErrorLogger.log(value.throwable)
                            mPresenter.showError(value.throwable)
                        }
                        // A later loading value, for example from tariffSource, shows the loading
                        // state again.
                        StreamData.Status.LOADING -> mPresenter.showLoading()
                        else -> ErrorLogger.log(value.throwable)
                    }
                })
    }

    /**
     * Works like fetchProduct but requests by tariff and does not call showProductPrice.
     */
    override fun fetchTariff(productId : String, tariff : Tariff, force : Boolean) {
        state.detailSubject.onNext(StreamData.loading())

        val repository = this.repository
        mCompositeDisposable.add((repository.source.apiInterface as ProlongationApi)
                .fetchTariffs(tariff)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ item ->
                    if (productId == mPresenter.productId) {
                        state.detailSubject.onNext(StreamData.just(item to item.priceBreakDown))
                        state.productSource.onNext(StreamData.just(item))
                        if (force) {
                            mPresenter.showOptions()
                        }
                    }
                }, { ex ->
                    ErrorLogger.log(ex)
                    if (productId == mPresenter.productId) {
                        state.detailSubject.onNext(StreamData.error(ex))
                    }
                }))
    }

    override fun showProductDetail(product : ServiceFilter?) {
        // With a null product the safe call yields the pair (null, null), which is still emitted.
        state.detailSubject.onNext(StreamData.just(product to product?.priceBreakDown))
    }

    override fun refresh() {
        super.refresh()

        // After the base refresh, asks the repository to reload the tariff the view currently
        // holds.
        repository.refreshTariff(mPresenter.tariff)
    }
}
