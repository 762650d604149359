/*
 * Loads the pending tariff detail on init and sends confirm requests. Both run on the io scheduler
 * and deliver on the main thread, pass through the presenter's transformer, and are held in the
 * composite disposable. Detail results go to showPendingDetail, while failures to load them are
 * only logged.
 */
package app.resources

import com.meldalio.oneapp.service.api.request.TariffConfirmRequest
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class TariffConfirmInteractorImpl(private val dataSource : AssetManager) : BaseInteractor<TariffConfirmContract.TariffConfirmPresenter>(), TariffConfirmContract.TariffConfirmInteractor {

    override fun init() {
        super.init()
        // With no tariff id from the presenter, the AssetManager's last tariff id is used;
        // otherwise that id's own pending detail is loaded.
        if (mPresenter.getTariffId().isNullOrEmpty()) {
            mCompositeDisposable.add(dataSource.getPendingDetail(dataSource.getLastTariffId()).compose(mPresenter.getPendingObservable()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                mPresenter.showPendingDetail(it)
            }, { Logger3.log(it) }))
        } else {
            mCompositeDisposable.add(dataSource.getTariffPendingDetail(mPresenter.getTariffId()).compose(mPresenter.getPendingObservable()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ mPresenter.showPendingDetail(it) }, { Logger3.log(it) }))
        }

    }

    override fun findAsset(msisdn: String): IManageableAsset? = dataSource.findAsset(msisdn)

    override fun confirmTariff(request: TariffConfirmRequest) {
        // doOnError reports a failure to the presenter before the error continues downstream to
        // the transformer and the subscriber.
        val obs = dataSource.confirmTariff(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError {
            mPresenter.showError(it)
        }

        mCompositeDisposable.add(obs.compose(mPresenter.getConfirmObservable())
                .subscribe { response -> mPresenter.showConfirmation(response) })
    }
}
