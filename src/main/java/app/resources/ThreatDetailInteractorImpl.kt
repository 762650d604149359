/*
 * Runs threat-detail network calls through CapabilityMapper on the io scheduler and reports back
 * to ThreatDetailPresenter on the main thread. Loaded details go to showThreatDetail. Every allow
 * or block request ends in blockThreat whether it succeeds or fails, so the detail is loaded
 * again. Subscriptions are held in mCompositeDisposable.
 */
package app.resources

import app.resources.ManageInternetSecurityContract.ThreatDetailInteractor
import app.resources.ManageInternetSecurityContract.ThreatDetailPresenter
import com.meldalio.oneapp.homegatewayinterface.data.request.ActionType
import com.meldalio.oneapp.homegatewayinterface.data.request.AllowBlockAccessToWebsiteRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ThreatDetailInteractorImpl(
    private val capabilityMapper: CapabilityMapper
) : RxPresenterBase<ThreatDetailPresenter>(),
    ThreatDetailInteractor {

    override fun loadThreatDetail(homeId: String) {
        val threatDetails = capabilityMapper.getThreatDetails(homeId)
        // The presenter's error transformer is applied before scheduling; an error that still
        // arrives is only logged and the presenter is not called.
        mCompositeDisposable.add(threatDetails.compose(mPresenter.threatDetailError())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mPresenter.showThreatDetail(it) }, { ErrorLogger.log(it) }))

    }
    override fun changeWebsiteAccess(homeId: String, threatId: String, allow: Boolean) {
        // The branches differ only in ActionType: ALLOW when allow is true, otherwise BLOCK.
        if(allow) {
            mCompositeDisposable.add(
                capabilityMapper.allowBlockAccessToWebsite(
                    AllowBlockAccessToWebsiteRequest(ActionType.ALLOW), homeId, threatId
                )
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mPresenter.blockThreat() }, {mPresenter.blockThreat()}))
        } else {
                mCompositeDisposable.add(
                    capabilityMapper.allowBlockAccessToWebsite(
                        AllowBlockAccessToWebsiteRequest(ActionType.BLOCK), homeId, threatId
                    )
                .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ mPresenter.blockThreat() }, {mPresenter.blockThreat()}))
            }
        }

}
