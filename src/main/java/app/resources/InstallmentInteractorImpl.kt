/*
 * Connects the installment presenter to the prolongation API through shared streams. init
 * subscribes to tariffStream and forwards each successful tariff to the presenter's updateTariff.
 * loadDetails publishes a loading state, fetches device options, and on success pushes the details
 * to detailsStream and the response to tariffStream, which loops back to updateTariff. Every
 * subscription is kept in the composite disposable, and results are observed on the Android main
 * thread.
 */
package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InstallmentInteractorImpl(private val serviceProvider: RxServiceProvider, private val streams: InstallmentStreams) : RxPresenterBase<InstallmentContract.InstallmentPresenter>(), InstallmentContract.InstallmentInteractor {

    override fun init() {
        super.init()
        mCompositeDisposable.add(streams.tariffStream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Loading states are ignored; only SUCCESS updates the presenter, and ERROR is
                    // only logged.
                    if (it.status == StreamData.Status.SUCCESS) {
                        mPresenter.updateTariff(it.data)
                    } else if (it.status == StreamData.Status.ERROR) {
                        ErrorLogger.log(it.throwable)
                    }
                }))
    }

    override fun loadDetails(installment: DeviceInstallment?, request: ActionStep) {
        // Loading is emitted before the request starts, so detailsStream observers see it even if
        // the response is later dropped.
        streams.detailsStream.onNext(StreamData.loading())
        mCompositeDisposable.add(
                (serviceProvider.apiHolder.apiInterface as ProlongationApi).fetchDeviceOptions(request.productId.orEmpty(), request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Ignore responses for an installment that is no longer selected
                            if (mPresenter.getSelectedInstallment() == installment) {
                                // On success detailsStream gets the response paired with its price
                                // breakdown, and tariffStream gets the response itself, which init
                                // forwards to updateTariff to rebuild the rows.
                                streams.detailsStream.onNext(StreamData.just(Pair(it, it.priceBreakDown)))
                                streams.tariffStream.onNext(StreamData.just(it))
                            }
                        }, {
                            // Errors are always logged, but they are published only while this
                            // installment is still selected, so an older failure can't replace a
                            // newer load.
                            ErrorLogger.log(it)
                            if (mPresenter.getSelectedInstallment() == installment) {
                                streams.detailsStream.onNext(StreamData.error(it))
                            }
                        })
        )
    }
}
