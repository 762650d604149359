/*
 * Drives the threat detail screen: it shows the ThreatDetail the view already holds or loads one
 * through the interactor, and turns user actions into router calls and website access changes.
 * Every access change ends, via ThreatDetailInteractorImpl, in blockThreat, which reloads the
 * detail and shows it through showThreatDetail. Separately, onCreate listens on
 * IHomeGatewayV2Stream for website lists emitted for this home and swaps them into the stored
 * detail.
 */
package app.resources

import app.resources.ManageInternetSecurityContract.ThreatDetailInteractor
import app.resources.ManageInternetSecurityContract.ThreatDetailPresenter
import app.resources.ManageInternetSecurityContract.ThreatDetailRouter
import app.resources.ManageInternetSecurityContract.ThreatDetailView
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ManageInternetSecurityPresenter(
    view: ThreatDetailView,
    interactor: ThreatDetailInteractor,
    router: ThreatDetailRouter,
    private val homeGatewayStream: IHomeGatewayV2Stream
)
    : BasePresenter<ThreatDetailView, ThreatDetailRouter, ThreatDetailInteractor>(view, router,
    interactor
), ThreatDetailPresenter {

    /**
     * Last detail shown; stream updates are dropped while it is null.
     */
    private var threatDetail: ThreatDetail? = null

    public override fun onCreate() {
        super.onCreate()
        // Refresh the shown websites when they change for this home
        mCompositeDisposable.add(homeGatewayStream.hgwThreatWebsiteChangeSubject()
            .filter { it.first == mView.getHomeId() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pair ->
                threatDetail?.let {
                    it.websites = pair.second
                    mView.showThreatDetail(it)
                }
            }
        )


        // The stream subscription above is registered first, so it is active both when the detail
        // must be loaded and when the view already has one.
        if (mView.getThreatDetail() == null) {
            blockThreat()
            return
        }

        threatDetail = mView.getThreatDetail()!!

        threatDetail?.let {
            mView.setLoading(false)
            mView.showThreatDetail(it)
        }
    }

    override fun blockThreat() {
        mView.setLoading(true)

        mInteractor.loadThreatDetail(mView.getHomeId()!!)
    }

    override fun showThreatDetail(detail: ThreatDetail) {
        threatDetail = detail
        mView.setLoading(false)

        mView.showThreatDetail(detail)
    }

    /**
     * Called by ThreatDetailInteractorImpl.loadThreatDetail and composed onto its stream; the
     * factory is reset before each new transformer is created.
     */
    override fun threatDetailError(): ConsentStream<ThreatDetail> {
        NetworkErrorComposerFactory.reset()
        return NetworkErrorComposerFactory.create(mView.viewContext, null, Schedulers.io(), Action("Action.CloseHost"))
    }

    override fun showInfo(title: CharSequence, subtitle: CharSequence) {
        mRouter.openProtectionInfo(
            title,
            subtitle
        )
    }

    override fun showAllWebsites(websites: List<ThreatWebsite>) {
        mView.getHomeId()?.let { mRouter.openWebsites(it, websites) }
    }

    /**
     * Arguments go in the interactor's own order, home id first.
     */
    override fun allowWebsite(homeId: String, threatId: String) {
        mInteractor.changeWebsiteAccess(homeId, threatId, true)
    }

    override fun blockWebsite(homeId: String, threatId: String?) {
        // A website the gateway sent without a threat id cannot be changed.
        threatId ?: return
        mInteractor.changeWebsiteAccess(homeId, threatId, false)
    }

    /**
     * Nothing happens when either the threat id or the view's home id is null.
     */
    override fun onAllowWebsiteClicked(threatId: String?) {
        threatId ?: return
        mView.getHomeId()?.let {
            mView.showDialog(mRouter.createAllowDialog(it, threatId))
        }
    }
}
