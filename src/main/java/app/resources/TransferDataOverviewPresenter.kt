package app.resources

import com.meldalio.oneapp.serviceinterface.data.ExistingBuckets
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The transfers set up from a service's data: its data-share bucket, with what is left of it, and
 * each transfer (recipient, amount, recurring), loaded again each time the screen shows.
 */
class TransferDataOverviewPresenter(view: View, private val assetManager: AssetManager) :
    BasePresenter<TransferDataOverviewPresenter.View, Any, Any>(view), MvpPresenter {

    interface View : BaseView2<TransferDataOverviewPresenter> {
        fun getServiceId(): String

        fun setLoading(loading: Boolean)

        fun showBuckets(buckets: ExistingBuckets)

        fun showError()
    }

    override fun onResume() {
        load()
    }

    fun load() {
        mView.setLoading(true)
        mCompositeDisposable.add(assetManager.getExistingBuckets(mView.getServiceId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mView.setLoading(false) }
            .subscribe({ mView.showBuckets(it) }, { mView.showError() }))
    }
}
