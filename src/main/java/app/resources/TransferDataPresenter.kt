package app.resources

import com.meldalio.oneapp.service.api.request.TransferDataReq
import app.resources.nba
import app.resources.nbo
import app.resources.nca
import app.resources.nce
import app.resources.ncm
import app.resources.ncz
import app.resources.neh
import app.resources.nei
import app.resources.nlf
import app.resources.nlm

/**
 * Each method builds a fresh request chain and hands its subscription to mCompositeDisposable.
 * Results reach mPresenter only through the callbacks passed at the end of the chain.
 */
class TransferDataPresenter(private val service: AssetManager) : BaseInteractor<TransferDataContract.TransferDataPresenter>(),
    TransferDataContract.TransferDataInput {

    override fun submitTransfer(req: TransferDataReq) {
        // subscribeOn and observeOn, each result passed through the assembly hook when one is set
        val source: nba = service.submitTransfer(req)
        val subscribeScheduler: nbo = nlm.ˏ()
        ncz.ˋ(subscribeScheduler, "scheduler is null")
        val subscribedOn: nba = neh(source, subscribeScheduler)
        // The hook is read again before each wrap, so a hook set between the two steps applies
        // only to the later one.
        val subscribeHook = nlf.ˊॱ
        val hookedSubscribedOn: nba = if (subscribeHook != null) nlf.ˋ(subscribeHook, subscribedOn) else subscribedOn
        val observeScheduler: nbo = nca.ˋ()
        ncz.ˋ(observeScheduler, "scheduler is null")
        val observedOn: nba = nei(hookedSubscribedOn, observeScheduler)
        val observeHook = nlf.ˊॱ
        val hookedObservedOn: nba = if (observeHook != null) nlf.ˋ(observeHook, observedOn) else observedOn
        mCompositeDisposable.ˋ(
            hookedObservedOn
                .ॱ(nce {
                    // On failure the presenter gets back the exact request that was sent, together
                    // with its error.
                    mPresenter.onClose()
                }, ncm<Throwable> { e ->
                    mPresenter.onTransferFailed(req, e)
                })
        )
    }

    /**
     * Same chain as submitTransfer, except the request is sent to the given id.
     */
    override fun submitTransferTo(id: String, req: TransferDataReq) {
        // subscribeOn and observeOn, each result passed through the assembly hook when one is set
        val source: nba = service.submitTransferTo(id, req)
        val subscribeScheduler: nbo = nlm.ˏ()
        ncz.ˋ(subscribeScheduler, "scheduler is null")
        val subscribedOn: nba = neh(source, subscribeScheduler)
        val subscribeHook = nlf.ˊॱ
        val hookedSubscribedOn: nba = if (subscribeHook != null) nlf.ˋ(subscribeHook, subscribedOn) else subscribedOn
        val observeScheduler: nbo = nca.ˋ()
        ncz.ˋ(observeScheduler, "scheduler is null")
        val observedOn: nba = nei(hookedSubscribedOn, observeScheduler)
        val observeHook = nlf.ˊॱ
        val hookedObservedOn: nba = if (observeHook != null) nlf.ˋ(observeHook, observedOn) else observedOn
        mCompositeDisposable.ˋ(
            hookedObservedOn
                .ॱ(nce {
                    mPresenter.onTransferSubmitted(req)
                }, ncm<Throwable> {
                    mPresenter.onTransferSuccess(req)
                })
        )
    }

    /**
     * Same scheduling as the submit methods. The callbacks take no result, so nothing emitted by
     * the request is read.
     */
    override fun loadOffers(id: String) {
        // subscribeOn and observeOn, each result passed through the assembly hook when one is set
        val source: nba = service.loadOffers(id)
        val subscribeScheduler: nbo = nlm.ˏ()
        ncz.ˋ(subscribeScheduler, "scheduler is null")
        val subscribedOn: nba = neh(source, subscribeScheduler)
        val subscribeHook = nlf.ˊॱ
        val hookedSubscribedOn: nba = if (subscribeHook != null) nlf.ˋ(subscribeHook, subscribedOn) else subscribedOn
        val observeScheduler: nbo = nca.ˋ()
        ncz.ˋ(observeScheduler, "scheduler is null")
        val observedOn: nba = nei(hookedSubscribedOn, observeScheduler)
        val observeHook = nlf.ˊॱ
        val hookedObservedOn: nba = if (observeHook != null) nlf.ˋ(observeHook, observedOn) else observedOn
        mCompositeDisposable.ˋ(
            hookedObservedOn
                .ॱ(nce {
                    mPresenter.onCancelClicked()
                }, ncm<Throwable> {
                    mPresenter.onDone()
                })
        )
    }
}
