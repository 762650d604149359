/*
 * Shows the current network name on create. On save, it checks the input, sends it to the gateway
 * on an IO thread, and reports the outcome both on the view and on the home's password-change
 * stream.
 */
package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdatePasswordRequest
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Stores a new name and password of the home's Wi-Fi on the gateway, once both are valid, and
 * publishes the change on the home's password stream so that the home's other screens show the
 * new network.
 */
class SelfServiceSecurityPresenter(
        view: SelfServiceSecurityContract.View
) : BasePresenter<SelfServiceSecurityContract.View, Any, Any>(view), SelfServiceSecurityContract.Presenter {

    /**
     * All three fields are injected after construction and must be set before onCreate or a save,
     * or Kotlin throws on first access. The API client is only created on the first save.
     */
    @Inject
    lateinit var mHgwApiClient: Lazy<HgwApiClient>

    @Inject
    lateinit var mStream: HomeGatewayStreamImpl

    @Inject
    lateinit var mLanguageService: LanguageService

    override fun onCreate() {
        super.onCreate()
        mView.getSsid()?.let { mView.showNetworkName(it) }
    }

    override fun onSaveClicked(name: String, password: String) {
        // Only the name is trimmed; the password is sent exactly as typed, so spaces count toward
        // its length.
        val networkName = name.trim()
        if (networkName.isEmpty()) {
            mView.showError(mLanguageService.t(R.string.wifiNameEmpty))
            return
        }
        // With MIN_PASSWORD_LENGTH at 8, a seven-character password is rejected and an
        // eight-character one passes.
        if (password.length < MIN_PASSWORD_LENGTH) {
            mView.showError(mLanguageService.t(R.string.wifiPasswordTooShort, MIN_PASSWORD_LENGTH))
            return
        }
        val homeId = mView.getHomeId()
        val request = UpdatePasswordRequest(networkName, password)
        mView.showSaving()
        // The gateway of the home is the device whose Wi-Fi changes.
        mCompositeDisposable.add(mHgwApiClient.get().apiInterface.updatePassword(homeId, homeId, request)
                .subscribeOn(Schedulers.io())
                .map { response ->
                    if (!response.isSuccessful) {
                        // A non-2xx response becomes an HttpException so it takes the error
                        // branch; a successful empty body becomes an empty string.
                        throw HttpException(response)
                    }
                    response.body() ?: ""
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ answer ->
                    mStream.emitPasswordChangeStatus(homeId, StreamDataWithMeta.just(homeId, answer, request))
                    mView.showSaved(mLanguageService.t(R.string.wifiSecuritySaved))
                }, { error ->
                    ErrorLogger.log(error)
                    mStream.emitPasswordChangeStatus(homeId, StreamDataWithMeta.error(homeId, error, request))
                    mView.showError(mLanguageService.t(R.string.wifiSecurityFailed))
                }))
    }

    companion object {
        const val MIN_PASSWORD_LENGTH = 8
    }
}
