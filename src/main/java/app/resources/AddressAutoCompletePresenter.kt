/*
 * Connects the address form's presenter to the address-saving and autocomplete calls of the API
 * held by dataManager. Each request runs on the io scheduler and delivers its result on the
 * Android main thread. saveAddress and updateAddress subscribe themselves and report back through
 * mPresenter, while queryAddresses returns a Single that does nothing until the caller subscribes.
 * A failure reaches mPresenter.onLoadError before ErrorLogger logs it.
 */
package app.resources

import android.annotation.SuppressLint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddressAutoCompletePresenter(private val dataManager: DataManager)
    : RxPresenterBase<CmsFormContract.Presenter>(), CmsFormContract.DataSource {
    @SuppressLint("CheckResult")
    override fun saveAddress(objectId: String, address: Address) {
        (dataManager.cmdDataManager.apiInterface as ProlongationApi).saveAddress(objectId, address, "CP Create Auto Complete Address Screen")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { mPresenter.onLoadError() }
                .compose(mPresenter.selectionStream)
                .subscribe({
                    // The id from the saved address is stored against the presenter's current
                    // request before onSubmit runs, so anything onSubmit starts already sees that
                    // id.
                    dataManager.updateAddress(mPresenter.request, it.id)
                    mPresenter.onSubmit()
                }, { ErrorLogger.logError(it) })
    }

    /**
     * This sends the query text with a null address id, the reverse of updateAddress.
     */
    @SuppressLint("CheckResult")
    override fun queryAddresses(objectId:String, query: String): Single<AddressResponse> =
        (dataManager.cmdDataManager.apiInterface as ProlongationApi).autocompleteAddress(objectId, query, null, "CP Create Auto Complete Address Screen")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    @SuppressLint("CheckResult")
    override fun updateAddress(objectId: String, addressId: String) {
        (dataManager.cmdDataManager.apiInterface as ProlongationApi)
            .autocompleteAddress(objectId, null, addressId, "CP Create Auto Complete Address Screen")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { mPresenter.onLoadError() }
            .compose(mPresenter.addressStream)
            .subscribe({ mPresenter.onAddressLoaded(it) }, { ErrorLogger.logError(it) })
    }
}
