/*
 * Fetches and saves shared-data details through DataService, running the work on the io scheduler
 * and returning results on the main thread. Load results go to showSharedDataDetail, and save
 * results go to showSaved or showError.
 */
package app.resources

import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedDataDetail
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SharedDataPresenter(private val dataService: DataService): BaseInteractor<SharedDataContract.Presenter>(), SharedDataContract.Marker {

    override fun loadSharedDataDetail(detailId: String) {

        // The presenter's transformer is applied before scheduling, and any error goes to an empty
        // consumer, so a failed load shows nothing.
        mCompositeDisposable.add(dataService.getSharedDataDetail(detailId)
                .compose(mPresenter.transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { mPresenter.showSharedDataDetail(it) }, SharedDataEmptyConsumer ))
    }

    override fun saveValueAddedServices(phoneNumber: String, valueAddedServices: ValueAddedServices) {
        // No transformer is applied here, and an error is passed straight to showError.
        mCompositeDisposable.add(dataService.saveValueAddedServices(phoneNumber, valueAddedServices)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { mPresenter.showSaved() }, { mPresenter.showError(it) } ))
    }
}
