/*
 * Presenter of one router setup step. Its services are injected in init, before onCreate reads the
 * language service to fill the view's four texts. The confirm click asks the capability mapper for
 * the home using the view's product name, sid and gateway product id. It observes the answer on
 * the main thread and routes either outcome, keeping the subscription in the presenter's composite
 * disposable.
 */
package app.resources

import com.meldalio.oneapp.core.api.exception.RetrofitException
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The step that joins the router's Wi-Fi. Once the user is on it, the service's home is made (or
 * found) on the server; a home opens the success screen, a failure the connection-failed screen.
 */
class ConnectRouterWifiPresenter(
        view: RouterSetupContract.ConnectRouterWifiView,
        router: RouterSetupContract.Router
) : BasePresenter<RouterSetupContract.ConnectRouterWifiView, RouterSetupContract.Router, Any>(view, router),
        RouterSetupContract.ConnectRouterWifiActions {

    @Inject
    lateinit var mDataManager: CapabilityMapper

    @Inject
    lateinit var mLanguageService: LanguageService

    /**
     * Set from the click until the request succeeds or fails; clicks in between return at once, so
     * only one request runs.
     */
    private var connecting = false

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        mView.showTexts(mLanguageService.t(R.string.hgw_setup_connect_title),
                mLanguageService.t(R.string.hgw_setup_connect_text),
                mLanguageService.t(R.string.hgw_setup_connect_button),
                mLanguageService.t(R.string.hgw_setup_help))
    }

    override fun onConnectedClicked() {
        if (connecting) {
            return
        }
        connecting = true
        mView.showLoading(true)
        val sid = mView.getSid()
        // The sid is read once and used both for the request and for the success route, so both
        // see the same value.
        mCompositeDisposable.add(mDataManager.getHomeId(mView.getProductName(), sid, mView.getHgwProductId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ home ->
                    connecting = false
                    mView.showLoading(false)
                    val homeId = home.id
                    if (homeId == null) {
                        mRouter.showConnectionFailed(false)
                    } else {
                        mRouter.openSuccess(sid, homeId)
                    }
                }, { error ->
                    ErrorLogger.log(error)
                    connecting = false
                    mView.showLoading(false)
                    // True only for a Retrofit error whose response status is 404; every other
                    // error passes false, as does a home that comes back without an id.
                    mRouter.showConnectionFailed(error is RetrofitException && error.response.statusCode == 404)
                }))
    }

    override fun onHelpClicked() {
        mRouter.showSetupHelp()
    }
}
