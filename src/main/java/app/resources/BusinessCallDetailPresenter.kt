/*
 * Sends business-call details to DataService on the io scheduler and delivers each result on the
 * Android main thread. Both requests are added to mCompositeDisposable.
 */
package app.resources

import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BusinessCallDetailPresenter(private val dataService: DataService)
    : BaseInteractor<BusinessCallContract.BusinessCallView>(), BusinessCallContract.BusinessCallPresenter {

    /**
     * Calls updateBusinessCallDetail with the given detail, shows the returned response through
     * displayDetail, and logs any error.
     */
    override fun loadBusinessCallDetail(detail: ManageBusinessCallDetailResponse) {
        mCompositeDisposable.add(dataService.updateBusinessCallDetail(mPresenter.serviceId, detail)
                .compose(mPresenter.detailStream)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { mPresenter.displayDetail(it) } , BusinessCallErrorConsumer))
    }

    /**
     * Calls the same update call as a load, but stores the result with setDetail and passes errors
     * to an empty consumer, so the user sees no failure.
     */
    override fun saveBusinessCallDetail(newDetail: ManageBusinessCallDetailResponse) {
        mCompositeDisposable.add(dataService.updateBusinessCallDetail(mPresenter.serviceId, newDetail)
                .compose(mPresenter.detailStream)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { mPresenter.setDetail(it) }, BusinessCallEmptyConsumer))
    }
}
