package app.resources

import com.meldalio.oneapp.serviceinterface.data.AvailableRecipients
import app.resources.nbo
import app.resources.nbx
import app.resources.nca
import app.resources.ncm
import app.resources.ncz
import app.resources.njg
import app.resources.nji
import app.resources.nlf
import app.resources.nlm

class RecipientsPresenter(
    private val service: AssetManager
) : BaseInteractor<RecipientContract.RecipientPresenter>(), RecipientContract.RecipientInput {
    
    /**
     * Loads recipients for one product and bucket. Results go to onRecipientsReceived, while
     * failures are only logged and the presenter gets no error callback.
     */
    override fun loadAvailableRecipients(productId: String, bucketId: String) {
        val source: nbx<AvailableRecipients> = service.loadAvailableRecipients(productId, bucketId)
        // compose with the presenter's transformer, then subscribeOn and observeOn through the assembly hook
        val composed: nbx<AvailableRecipients> = nbx.ˎ(ncz.ˋ(mPresenter.getAvailableRecipients(), "transformer is null").ˋ(source))
        val subscribeScheduler: nbo = nlm.ˏ()
        ncz.ˋ(subscribeScheduler, "scheduler is null")
        val subscribedOn: nbx<AvailableRecipients> = njg(composed, subscribeScheduler)
        // Read again before each wrap; a hook set between the two steps applies only to the later
        // one.
        val subscribeHook = nlf.ͺ
        val hookedSubscribedOn: nbx<AvailableRecipients> =
            if (subscribeHook != null) nlf.ˋ(subscribeHook, subscribedOn) as nbx<AvailableRecipients> else subscribedOn
        val observeScheduler: nbo = nca.ˋ()
        ncz.ˋ(observeScheduler, "scheduler is null")
        val observedOn: nbx<AvailableRecipients> = nji(hookedSubscribedOn, observeScheduler)
        val observeHook = nlf.ͺ
        val hookedObservedOn: nbx<AvailableRecipients> =
            if (observeHook != null) nlf.ˋ(observeHook, observedOn) as nbx<AvailableRecipients> else observedOn
        mCompositeDisposable.ˋ(hookedObservedOn
            .ˏ(
                ncm<AvailableRecipients> { availableRecipients -> mPresenter.onRecipientsReceived(availableRecipients) },
                ncm<Throwable> { throwable -> Logger3.log(throwable) }
            ))
    }
}
