/*
 * Sends an allow-or-block request for one website in one home and reports the outcome to the
 * presenter. changeWebsiteAccess picks ActionType.ALLOW or ActionType.BLOCK from shouldAllow, runs
 * the service call on the IO scheduler and delivers the result on the Android main thread. Each
 * subscription is added to the composite disposable inherited from BaseInteractor. A success
 * reports whether the returned status matches the requested action, and any error goes to
 * onStatusError.
 */
package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.request.ActionType
import com.meldalio.oneapp.homegatewayinterface.data.request.AllowBlockAccessToWebsiteRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.AllowBlockAccessToWebsiteResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AllowBlockWebsiteInteractor(private val websiteService: CapabilityMapper):
        BaseInteractor<WebsiteProtectionContract.Presenter>(), WebsiteProtectionContract.Interactor {

    override fun changeWebsiteAccess(homeId: String, websiteUrl: String, shouldAllow: Boolean) {
        if(shouldAllow) {
            mCompositeDisposable.add(websiteService.allowBlockAccessToWebsite(AllowBlockAccessToWebsiteRequest(ActionType.ALLOW), homeId, websiteUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // websiteStatus is true only when the service echoes ALLOW; for example,
                        // shouldAllow true with a returned status of BLOCK gives
                        // onWebsiteStatusChanged(url, false, true).
                        response: AllowBlockAccessToWebsiteResponse -> mPresenter.onWebsiteStatusChanged(websiteUrl, response.status == ActionType.ALLOW, shouldAllow)
                    }, {
                        mPresenter.onStatusError()
                    }))
        }
        else{
            mCompositeDisposable.add(websiteService.allowBlockAccessToWebsite(AllowBlockAccessToWebsiteRequest(ActionType.BLOCK), homeId, websiteUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Here true means the status came back BLOCK, so for a block request true
                        // means the site is now blocked.
                        response: AllowBlockAccessToWebsiteResponse -> mPresenter.onWebsiteStatusChanged(websiteUrl, response.status == ActionType.BLOCK, shouldAllow)
                    }, {
                        mPresenter.onStatusError()
                    }))
        }
    }

}
