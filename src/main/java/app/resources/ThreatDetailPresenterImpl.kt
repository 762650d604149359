package app.resources

import app.resources.ThreatWebsiteContracts.ThreatDetailInteractor
import app.resources.ThreatWebsiteContracts.ThreatDetailPresenter
import app.resources.ThreatWebsiteContracts.ThreatDetailRouter
import app.resources.ThreatWebsiteContracts.ThreatDetailView
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ThreatDetailPresenterImpl(
    view: ThreatDetailView,
    interactor: ThreatDetailInteractor,
    router: ThreatDetailRouter,
    private val homeGatewayStream: IHomeGatewayV2Stream
)
    : BasePresenter<ThreatDetailView, ThreatDetailRouter, ThreatDetailInteractor>(view, router,
    interactor
), ThreatDetailPresenter {

    private var threatDetail: ThreatDetail? = null

    /**
     * The stream subscription is registered before the early return, so updates are handled even
     * when the detail still has to be loaded.
     */
    public override fun onCreate() {
        super.onCreate()
        // Refresh the shown websites when they change for this home
        mCompositeDisposable.add(homeGatewayStream.hgwThreatWebsiteChangeSubject()
            .filter { it.first == mView.homeId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pair ->
                threatDetail?.let {
                    // Changes the held detail in place and redraws it. Updates are ignored until a
                    // detail has been stored.
                    it.websites = pair.second
                    mView.showDetail(it)
                }
            }
        )


        // No detail was handed to the view, so it is fetched instead.
        if (mView.threatDetail == null) {
            blockThreat()
            return
        }

        threatDetail = mView.threatDetail!!

        threatDetail?.let {
            mView.setLoading(false)
            mView.showDetail(it)
        }
    }

    /**
     * Shows loading, then reloads. Throws if homeId is null.
     */
    override fun blockThreat() {
        mView.setLoading(true)

        mInteractor.loadThreatDetail(mView.homeId!!)
    }

    /**
     * Stores the detail so later website updates from the stream are applied to it.
     */
    override fun showThreatDetail(detail: ThreatDetail) {
        threatDetail = detail
        mView.setLoading(false)

        mView.showDetail(detail)
    }

    override fun threatDetailError(): ErrorComposer<ThreatDetail> {
        NetworkErrorComposerFactory.getInstance()
        // The error action closes the host screen.
        return NetworkErrorComposerFactory.create(mView.viewContext, null, Schedulers.io(), ActionBehaviour("Action.CloseHost"))
    }

    override fun showProtectionInfo(title: CharSequence, subtitle: CharSequence) {
        mRouter.openProtectionInfo(
            title,
            subtitle
        )
    }

    override fun updateWebsites(websites: List<ThreatWebsite>) {
        // Does nothing without a homeId.
        mView.homeId?.let { mRouter.openWebsites(it, websites) }
    }

    /**
     * Uses the homeId-first argument order of the interactor.
     */
    override fun addWebsite(homeId: String, threatId: String) {
        mInteractor.changeWebsiteAccess(homeId, threatId, true)
    }

    override fun removeWebsite(homeId: String, threatId: String) {
        mInteractor.changeWebsiteAccess(homeId, threatId, false)
    }

    override fun showAllowDialog(threatId: String) {
        mView.homeId?.let {
            mView.showDialog(mRouter.createAllowDialog(it, threatId))
        }
    }
}
