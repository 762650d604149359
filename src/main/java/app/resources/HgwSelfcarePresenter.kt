package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.WifiBand
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Loads the home of the service's gateway (once) and its details, and shows them; tells when a
 * pause or resume of the home's internet is refused (the home's internet status stream carries
 * the error), and opens the Wi-Fi security.
 */
class HgwSelfcarePresenter(
        view: HgwSelfcareContract.View,
        router: HgwSelfcareContract.Router,
        interactor: HgwSelfcareInteractor
) : BasePresenter<HgwSelfcareContract.View, HgwSelfcareContract.Router, HgwSelfcareInteractor>(view, router, interactor),
        HgwSelfcareContract.Presenter {

    @Inject
    lateinit var mStream: HomeGatewayStreamImpl

    @Inject
    lateinit var mLanguageService: LanguageService

    private var home: HgwHomeResponse? = null
    private var detail: HgwHomeDetailResponse? = null
    private var followingHome = false

    override fun onCreate() {
        super.onCreate()
        load()
    }

    override fun onRetryClicked() {
        load()
    }

    private fun load() {
        mView.showLoading()
        mCompositeDisposable.add(mInteractor.loadHome(mView.getSid(), home?.id ?: mView.getHomeId(), mView.getHgwProductId(), null)
                .subscribe({ loaded ->
                    home = loaded
                    loadDetail(loaded)
                }, { showError(it) }))
    }

    private fun loadDetail(loaded: HgwHomeResponse) {
        val homeId = loaded.id ?: return
        mCompositeDisposable.add(mInteractor.loadHomeDetail(homeId)
                .subscribe({ loadedDetail ->
                    detail = loadedDetail
                    followHome(homeId)
                    mView.showHome(loaded, loadedDetail)
                }, { showError(it) }))
    }

    /**
     * A refused pause or resume of the home's internet: the home's status is still the one before
     * the change, so it tells which of the two failed.
     */
    private fun followHome(homeId: String) {
        if (followingHome) {
            return
        }
        val changes = mStream.gatewayInternetStatus(homeId) ?: return
        followingHome = true
        // The subject replays the home's last change, which is older than this screen.
        mCompositeDisposable.add(changes.skip(if (changes.hasValue()) 1L else 0L)
                .filter { it.status == StreamData.Status.ERROR }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val paused = home?.status == HgwStatus.PAUSED
                    mView.showMessage(mLanguageService.t(if (paused) R.string.hgw_resume_failed else R.string.hgw_pause_failed))
                })
    }

    override fun onSecurityClicked() {
        val homeId = home?.id ?: return
        // The Wi-Fi shown is the 2.4 GHz network, as in the header; its name is the one to change.
        val wifi = detail?.wifi?.find { it.band == WifiBand.TWO_DOT_FOUR_GHZ } ?: detail?.wifi?.firstOrNull()
        mRouter.openSelfServiceSecurity(homeId, wifi?.ssid)
    }

    private fun showError(error: Throwable) {
        ErrorLogger.log(error)
        mView.showError(mLanguageService.t(R.string.hgw_load_failed))
    }
}
