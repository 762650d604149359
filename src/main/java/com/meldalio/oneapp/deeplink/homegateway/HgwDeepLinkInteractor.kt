/*
 * Loads home gateway data for a service id and reports it to the presenter. initHome takes an
 * initial asset from the account selection and waits for the first profile stream item on an IO
 * thread. It then fetches the dashboard consumption, has the presenter save it, and requests the
 * home id using the asset label and the consumption's encrypted product id. The result is synced
 * to the HGW manager and passed to onSuccess on the main thread. Any error goes to onError, and
 * the subscription is kept in mCompositeDisposable.
 */
package com.meldalio.oneapp.deeplink.homegateway

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.service.data.ServiceDataManager
import com.meldalio.oneapp.service.data.entities.service.DashboardConsumption
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import app.resources.AccountSelection
import app.resources.BaseInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class HgwDeepLinkInteractor ( private val mServiceDataManager: AccountSelection, private val mHgwDataManager: IHgwDataManager, private val mServiceModelStream: IServiceModelStream
) : BaseInteractor<HgwDeeplinkContract.Presenter>(), HgwDeeplinkContract.Interactor {

override fun initHome(sid: String){
    var asset = mServiceDataManager.getAsset(sid)

    // The asset is looked up again in the first loaded profile before the home data is requested
    mCompositeDisposable.add(mServiceModelStream.iProfileStream
            .subscribeOn(Schedulers.io())
            .take(1)
            .doOnNext({
        // A null or non-SUCCESS status keeps the asset from getAsset; on SUCCESS the asset becomes
        // the profile's match for sid, or null when no asset has that id.
        when(it.status ?: return@doOnNext) {
            StreamData.Status.SUCCESS -> asset = it.data.iManageableAssets.find{ it.id == sid }
            else -> return@doOnNext
        }
        }).flatMapSingle{ getProductDashboardConsumptionData(asset, sid) }.observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // The response is stored in the HGW manager before the presenter is notified.
            mHgwDataManager.syncHgwToManager(it)
            mPresenter.onSuccess(it)
        }, {
            mPresenter.onError(it)}));
}

    private fun getProductDashboardConsumptionData(asset: IManageableAsset?, sid: String): Single<HgwHomeResponse> {
        // A null asset gives an empty product name, and the request still goes ahead.
        val productName = asset?.label ?: ""
        // mServiceDataManager must actually be a ServiceDataManager, otherwise this cast throws
        // ClassCastException.
        return (mServiceDataManager as ServiceDataManager).getDashboardConsumption(sid).doOnSuccess {mPresenter.saveProduct(it,asset)}.flatMap { getHomeData(it,sid,productName) }

    }
    private fun getHomeData(consumption: DashboardConsumption, sid: String, productName: String): Single<HgwHomeResponse> {
        val hgwId = consumption.encryptedHgwProductId
        // singleOrError fails with an error when getHomeId emits no item or more than one, and
        // that error reaches the presenter's onError.
        return mHgwDataManager.getHomeId(productName, sid, hgwId).singleOrError()
    }
}
