/*
 * Keeps a home's threat websites split into allowed and blocked lists, renders them as a sectioned
 * list and moves entries between the lists when an access change comes back. showWebsites stores
 * the split and loadWebsites turns the two lists into view items. onWebsiteStatusChanged updates
 * both lists in place, re-renders and emits the updated set on IHomeGatewayV2Stream. The two lists
 * are the state every method shares; dialogs and access changes go through the router and
 * interactor.
 */
package app.resources

import com.meldalio.oneapp.homegateway.components.internetsecurity.elements.RestrictedWebsiteHeaderItemView
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite

class InternetSecurityWebsitesPresenter(
    view: WebsiteProtectionContract.View2,
    interactor: WebsiteProtectionContract.Interactor,
    router: WebsiteProtectionContract.Router,
    private val homeGatewayStream: IHomeGatewayV2Stream
) : BasePresenter<WebsiteProtectionContract.View2, WebsiteProtectionContract.Router, WebsiteProtectionContract.Interactor>(
    view,
    router,
    interactor
), WebsiteProtectionContract.Presenter {

    /**
     * Filled by showWebsites and edited by onWebsiteStatusChanged; loadWebsites reads both.
     */
    private var allowedWebsites: MutableList<ThreatWebsite> = mutableListOf()
    private var blockedWebsites: MutableList<ThreatWebsite> = mutableListOf()

    /**
     * Only stores the split, so nothing is shown until loadWebsites runs; each call replaces both
     * lists.
     */
    override fun showWebsites(websites: List<ThreatWebsite>) {
        val allowed = arrayListOf<ThreatWebsite>()
        val blocked = arrayListOf<ThreatWebsite>()
        websites.forEach {
            when (it.allowed) {
                true -> allowed.add(it)
                false -> blocked.add(it)
            }
        }
        allowedWebsites = allowed
        blockedWebsites = blocked

    }

    override fun removeWebsite(threatId: String?) {
        // A website the gateway sent without a threat id cannot be changed.
        threatId ?: return
        mView.getHomeId()?.let {
            mView.showDialog(mRouter.createWebsiteDialog(it, threatId)!!)
        }
    }

    override fun loadWebsites() {
        // Example: allowed [a, b] and blocked [c] give header(true), a, b, header(false), c, and
        // an empty group adds no header. Allowed rows and blocked rows use different item types.
        val items = mutableListOf<BaseItem<*>>()

        if (allowedWebsites.isNotEmpty()) {
            items.add(RestrictedWebsiteHeaderItem(RestrictedWebsiteHeaderItemView.RestrictedWebsiteState(true)))
            allowedWebsites.forEach {
                items.add(ThreatWebsiteItem(ThreatWebsiteItemView.ThreatWebsiteItemData(it)))
            }
        }
        if (blockedWebsites.isNotEmpty()) {
            items.add(RestrictedWebsiteHeaderItem(RestrictedWebsiteHeaderItemView.RestrictedWebsiteState(false)))
            blockedWebsites.forEach {
                items.add(ThreatWebsiteListItem(ThreatWebsiteListItemView.ThreatWebsiteListItemData(it)))
            }
        }
        mView.setItems(items)

    }

    override fun showWebsiteDetails(threatId: String, homeId: String) {
        mInteractor.changeWebsiteAccess(threatId, homeId, true)

    }

    override fun addWebsite(threatId: String, homeId: String?) {
        homeId ?: return
        mInteractor.changeWebsiteAccess(threatId, homeId, false)
    }

    override fun onWebsiteStatusChanged(threatId: String, success: Boolean, allow: Boolean) {
        if (success) {
            var newWebsite: ThreatWebsite? = null
            if (allow) {
                // Entries are added to the target list inside the loop but removed from the source
                // only after it, since removing from the list being iterated would throw
                // ConcurrentModificationException.
                blockedWebsites.forEach { if (it.threatId == threatId) {it.allowed=true;allowedWebsites.add(it); newWebsite = it }}
                if (newWebsite != null) {
                    blockedWebsites.remove(newWebsite)
                }

            } else {
                allowedWebsites.forEach { if (it.threatId == threatId) {it.allowed=false;blockedWebsites.add(it); newWebsite = it }}
                if (newWebsite != null) {
                    allowedWebsites.remove(newWebsite)
                }
            }
            mView.hideLoading()
            loadWebsites()
            // Rebuilds the set in the order the view holds it, taking each entry from whichever
            // list now has its threat id. Example: view order [x, y] with x just allowed gives [x,
            // y] with x.allowed true.
            val homeWebsites = mView.getThreatWebsites()
            val newWebsites: ArrayList<ThreatWebsite> = ArrayList()
            homeWebsites.forEach {threatWebsite -> allowedWebsites.forEach { if(threatWebsite.threatId==it.threatId) newWebsites.add(it) }
                blockedWebsites.forEach { if(threatWebsite.threatId==it.threatId) newWebsites.add(it) };

            }
            // Throws if homeId is null. ManageInternetSecurityPresenter filters this pair by homeId.
            homeGatewayStream.emitHgwThreatWebsiteChange(Pair(mView.getHomeId()!!, newWebsites))
        }
        // Reached whether or not the change succeeded; on failure the lists and the stream are
        // left unchanged.
        mView.showLoading()

    }

    override fun onStatusError() {
        mView.showLoading()
    }
}
