/*
 * Loads and saves consents for a ctn through ConsentRepository. Each call runs on the IO scheduler
 * and reports back to mPresenter on the Android main thread. Every subscription is added to
 * mCompositeDisposable from BaseInteractor.
 */
package app.resources

import com.meldalio.oneapp.setting.api.model.Consent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ConsentPresenter(
        private val consentService: ConsentRepository
) : BaseInteractor<ConsentContracts2.ConsentActions>(), ConsentContracts2.ConsentModule {

    override fun fetchConsents(ctn: String) {
        // The loaded list first passes through the view's getConsentsState() transformer. Load
        // errors go only to ConsentPresenterErrorHandler, so the view is not told about them.
        mCompositeDisposable.add(
                consentService.getConsents(ctn)
                        .compose(mPresenter.getConsentsState())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            mPresenter.onConsentsLoaded(it)
                        }, ConsentPresenterErrorHandler)
        )
    }

    override fun saveConsents(ctn: String, consents: List<Consent>) {
        // The repository takes the consents before the ctn. Success calls onSaveClicked and any
        // error calls onSaveFailed.
        mCompositeDisposable.add(consentService.saveConsents(consents, ctn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mPresenter.onSaveClicked()
                }, {
                    mPresenter.onSaveFailed()
                }))
    }

}
