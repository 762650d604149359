/*
 * Submits a prepaid balance transfer: the four arguments become an UpdatePrepaidBalanceRequest
 * sent on the io scheduler, and the reply is observed on the main thread. The view's error
 * composer is applied before subscribing. A result reaches the view's showTransferResult, and any
 * error that gets through goes to ErrorHandler for logging.
 */
package app.resources

import com.meldalio.oneapp.core.data.entity.Balance
import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceRequest
import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PrepaidBalancePresenter(private val interactor: TransferDataService):RxPresenterBase<PrepaidBalanceTransferContract.PrepaidBalanceTransferPresenter>(),PrepaidBalanceTransferContract.PrepaidBalanceTransferInteractor {

    companion object {
       /**
        * Looks up the view from mPresenter each time a result arrives.
        */
       private val presenter : (PrepaidBalancePresenter) -> PrepaidBalanceTransferContract.PrepaidBalanceTransferPresenter = { pres -> pres.mPresenter }
    }

    override fun submitTransfer(selectedMdn:String,recepientFormatted:String,selectedAmount:Balance,selectedCurrency:String) {

            mCompositeDisposable.add(
                interactor.updatePrepaidBalance(UpdatePrepaidBalanceRequest(selectedMdn,recepientFormatted,selectedAmount,selectedCurrency))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mPresenter.getErrorComposer())
                    .subscribe(Consumer { t ->
                        PrepaidBalancePresenter.Companion.presenter(this).showTransferResult(t)
                    }, ErrorHandler))

    }

}
