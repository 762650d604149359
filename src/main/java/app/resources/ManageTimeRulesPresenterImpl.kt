/*
 * Runs the time-rule network calls for the presenter: each request runs on the io scheduler, its
 * result is delivered on the main thread, and every subscription is added to mCompositeDisposable.
 * mPresenter must be set before either method is called.
 */
package app.resources

import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ManageTimeRulesPresenterImpl(private val service : TransferDataService) : RxPresenterBase<ManageTimeRulesContract.ManageTimeRulesPresenter>(), ManageTimeRulesContract.ManageTimeRulesCallbacks {

    override fun loadRulesForService(serviceId: String) {
        // A failed load reaches no presenter method, so the view gets no error callback.
        mCompositeDisposable.add(service.getRulesForService(serviceId)
                .compose(mPresenter.getRuleResultObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // load errors are ignored
                .subscribe({ mPresenter.onRulesLoaded(it) }, { }))
    }

    override fun saveRules(response: ManageBusinessCallDetailResponse?) {
        // The service id comes from the presenter, not from the response, and a failed save is
        // reported through onLoadFailed.
        mCompositeDisposable.add(service.saveRulesForService(mPresenter.getServiceId(), response)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mPresenter.onRuleSaved(it) }, { mPresenter.onLoadFailed(it) }))
    }

}
