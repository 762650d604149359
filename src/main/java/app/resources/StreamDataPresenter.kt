/*
 * Once init is called, this subscribes to the source's stream and turns each status into view
 * calls. LOADING turns loading on, SUCCESS turns it off and shows the data, and ERROR turns it off
 * and shows an error. The subscription is kept in mCompositeDisposable rather than dropped.
 */
package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StreamDataPresenter(
    private val source: StreamDataSource
) : RxPresenterBase<StreamDataContract.View>(), StreamDataContract.Presenter {
    override fun init() {
        mCompositeDisposable.add(
            source.stream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    if(t.status == StreamData.Status.LOADING){
                        mPresenter.setLoading(true)
                    }
                    // These are separate ifs, but one item has a single status, so at most one
                    // branch runs. Any other status makes no view call.
                    if (t.status == StreamData.Status.SUCCESS){
                        mPresenter.setLoading(false)
                        mPresenter.showData(t.data)
                    }
                    if (t.status == StreamData.Status.ERROR){
                        mPresenter.setLoading(false)
                        mPresenter.showError()
                    }
                }
        )
    }

}
