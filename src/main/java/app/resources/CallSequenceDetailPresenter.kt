/*
 * Loads the detail of one call sequence service and changes its state. Each request runs on the io
 * scheduler and delivers its result on the Android main thread. The view is read from the
 * inherited mPresenter field, and init reads the service id from it, so the view has to be
 * attached before init is called. Every subscription is added to mCompositeDisposable.
 */
package app.resources

import com.meldalio.oneapp.service.data.entities.callsequence.State
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CallSequenceDetailPresenter(private val interactor: TransferDataService): RxPresenterBase<CallSequenceContracts.CallSequenceView>(),CallSequenceContracts.ServiceStatePresenter {


    companion object {
        /**
         * Resolves the view through the presenter's mPresenter field at the moment of each call.
         */
        val view : (CallSequenceDetailPresenter) -> CallSequenceContracts.CallSequenceView = { presenter -> presenter.mPresenter}

    }

    public override fun init() {
        super.init()
        mCompositeDisposable.add(
            interactor.getCallSequenceDetail(mPresenter.getServiceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(StackTraceLogger)
                .compose(mPresenter.getDetailTransformer())
                .subscribe(Consumer {
                    CallSequenceDetailPresenter.Companion.view(this).showDetail(it)
                })
        )

    }

    override fun changeServiceState(serviceId: String, state: ValueAddedService.State) {

        mCompositeDisposable.add(
            interactor.updateServiceState(serviceId,State(
                state
            )).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError{CallSequenceDetailPresenter.Companion.view(this).showServiceState(
                    state,
                    serviceId
                )}
                .subscribe{cs -> CallSequenceDetailPresenter.Companion.view(this).showSequence(cs)
                })

    }


}
