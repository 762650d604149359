/*
 * Shows one home's list of flagged websites and lets the user allow or block them, with a per-row
 * loader while a request runs. The home id and the starting website list are read from the
 * launching intent; the presenter is given that list and then asked to load. Two fields,
 * pendingThreatId and requestInProgress, are shared by the click handlers, the view callbacks and
 * WebsiteAdapter's binding. Each change to them is followed by notifyDataSetChanged so that every
 * visible row is bound again from the new state.
 */
package com.meldalio.oneapp.homegateway.components.internetsecurity.internetsecuritywebsites

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.AppRecycler
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar
import com.meldalio.oneapp.homegateway.components.internetsecurity.allowwebsitedialog.AllowWebsiteDialogFragment
import com.meldalio.oneapp.homegateway.components.internetsecurity.elements.RestrictedWebsiteHeaderItemView
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.homegatewayinterface.base.BaseHgwActivity
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite
import app.resources.AnimationFactory
import app.resources.BaseItem
import app.resources.BaseItemAdapter
import app.resources.CapabilityMapper
import app.resources.ComponentContainer
import app.resources.ContactDetailsMapper
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import javax.inject.Inject
import app.resources.ItemListAdapter
import app.resources.R
import app.resources.ThreatWebsiteItemView
import app.resources.ThreatWebsiteListItemView
import app.resources.WebsiteProtectionContract

/**
 * Acts as the presenter's view and as the listener for the allow dialog, so confirmations from
 * that dialog come back into this activity.
 */
class InternetSecurityWebsitesActivity : BaseHgwActivity<WebsiteProtectionContract.Presenter>(), WebsiteProtectionContract.View2, AllowWebsiteDialogFragment.AllowWebsiteListener {

    @Inject
    lateinit var mBuilder: IHomeGatewayBuilder

    @Inject
    lateinit var mHgwDataManager: CapabilityMapper

    /**
     * Stays null until initPresenter builds it, and every use goes through ?. so calls made before
     * that do nothing.
     */
    private var adapter: ItemListAdapter? = null
    /**
     * Holds the threatId of the website whose request is running; only that row swaps its button
     * for a loader.
     */
    private var pendingThreatId: String? = null
    /**
     * While true, every row's allow and block buttons are disabled.
     */
    private var requestInProgress: Boolean = false

    override fun setView() {
        setContentView(R.layout.activity_internet_security_websites)
    }

    override fun initPresenter() {
        val injector = ComponentContainer.get() as HomeGatewayComponent
        injector.inject(this)
        (mBuilder as HgwComponent).inject(this)

        // WebsiteAdapter is an inner class, so its rows read this activity's request state and
        // presenter directly.
        val hgwAdapter = WebsiteAdapter(viewContext)
        adapter = ItemListAdapter(hgwAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the adapter as it stands at this point, so the recycler shows no rows if
        // initPresenter has not run first.
        findViewById<AppRecycler>(R.id.recycler_view).adapter = adapter
        findViewById<AppRecycler>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)

        // Both !! throw when the intent has no home id or the home is not in the mapper's homes,
        // so the screen cannot open without a known home.
        val homeResponse = mHgwDataManager.homes[getHomeId()!!]!! as HgwHomeResponse
        val model = ContactDetailsMapper.map(homeResponse.name)

        val toolbar = getToolbar() as ServiceDetailsToolbar
        toolbar.setupContactDetails(model)

        // The list passed in the intent is shown first, and loadWebsites is called only after it.
        mPresenter.showWebsites(getThreatWebsites())
        mPresenter.loadWebsites()
    }

    override fun getHomeId(): String? {
        return intent.getStringExtra("InternetSecurityWebsitesContract.HgwDevice")
    }

    override fun getThreatWebsites(): List<ThreatWebsite> {
        // The cast is unchecked, and it throws if the extra is absent.
        return intent.getSerializableExtra("InternetSecurityWebsitesContract.WebsiteList") as List<ThreatWebsite>
    }

    override fun setItems(items: List<BaseItem<*>>) {
        adapter?.updateItems(items, true)
    }

    override fun hideLoading() {
        // Empties the adapter's own item list and redraws it, so the list shows no rows
        // afterwards.
        adapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }
    }

    /**
     * Clears the pending-request state and rebinds the rows, so every button is enabled again and
     * no loader shows.
     */
    override fun showLoading() {
        requestInProgress = false
        pendingThreatId = null
        adapter?.notifyDataSetChanged()
    }

    override fun showDialog(dialog: BaseDialogFragment<*>) {
        supportFragmentManager?.let { dialog.show(it, "InternetSecurityWebsitesActivity") }
    }

    // The allow dialog's confirmation
    override fun onAllowWebsite(hgwDevice: String, threatId: String) = onWebsiteAllowConfirmed(hgwDevice, threatId)

    /**
     * The state is set and the rows are rebound before the presenter call, so the chosen row
     * already shows its loader while the request runs.
     */
    override fun onWebsiteAllowConfirmed(homeId: String, websiteId: String) {
        pendingThreatId = websiteId
        requestInProgress = true
        adapter?.notifyDataSetChanged()
        mPresenter.showWebsiteDetails(homeId, websiteId)
    }

    /**
     * Each item's type is a layout id; that id picks the row view class and the binding branch.
     */
    inner class WebsiteAdapter(viewContext: Context) : BaseItemAdapter(viewContext) {

        /**
         * Any layout id not listed here falls back to the base adapter's view.
         */
        override fun createItemView(context: Context, viewStyle: BaseItem.ViewStyle, type: Int): View = when (type) {
            R.layout.view_restricted_website_header_item -> RestrictedWebsiteHeaderItemView(context)
            R.layout.view_threat_website_item -> ThreatWebsiteItemView(context)
            R.layout.view_threat_website_list_item -> ThreatWebsiteListItemView(context)
            else -> super.createItemView(context, viewStyle, type)
        }

        /**
         * The base binding runs first, and the code below then sets the button, loader and divider
         * state for threat rows.
         */
        override fun bindItemView(view: View, item: BaseItem<*>?) {
            super.bindItemView(view, item)

            if (item == null) {
                return
            }

            // Rows of this type carry an allow button (btn_allow) and the loader_restricted
            // spinner.
            if (item.type == R.layout.view_threat_website_list_item) {
                val view = view as ThreatWebsiteListItemView
                val data = item.data as ThreatWebsiteListItemView.ThreatWebsiteListItemData

                // The divider is shown unless the item marks it hidden.
                view.getCachedView(R.id.divider).visibility = if (!item.isDividerHidden) View.VISIBLE else View.GONE

                // Example: while any request runs, every row's button is disabled and drawn at 40%
                // opacity, not only the row that was clicked.
                if (requestInProgress) {
                    (view.getCachedView(R.id.btn_allow) as TextView).isEnabled = false
                    (view.getCachedView(R.id.btn_allow) as TextView).alpha = 0.4f
                } else {
                    (view.getCachedView(R.id.btn_allow) as TextView).isEnabled = true
                    (view.getCachedView(R.id.btn_allow) as TextView).alpha = 1f
                }

                // Only the website whose request is pending shows the loader instead of its button
                if (requestInProgress && data.website.threatId == pendingThreatId) {
                    (view.getCachedView(R.id.btn_allow) as TextView).visibility = View.GONE
                    (view.getCachedView(R.id.loader_restricted) as AppProgressBar).visibility = View.VISIBLE
                    (view.getCachedView(R.id.loader_restricted) as AppProgressBar).progressView?.startAnimation(AnimationFactory.createLoadingAnimation())
                } else {
                    (view.getCachedView(R.id.btn_allow) as TextView).visibility = View.VISIBLE
                    (view.getCachedView(R.id.loader_restricted) as AppProgressBar).visibility = View.GONE
                    (view.getCachedView(R.id.loader_restricted) as AppProgressBar).progressView?.clearAnimation()
                }

                (view.getCachedView(R.id.btn_allow) as TextView).setOnClickListener {
                    // The allow button passes only the threat id to removeWebsite and does not set
                    // pendingThreatId, so this row shows no loader from the click itself.
                    mPresenter.removeWebsite(data.website.threatId)
                }
            }

            // Rows of this type carry a block button (btn_block) and the loader_allowed spinner.
            if (item.type == R.layout.view_threat_website_item) {
                val view = view as ThreatWebsiteItemView
                val data = item.data as ThreatWebsiteItemView.ThreatWebsiteItemData

                view.getCachedView(R.id.divider).visibility = if (!item.isDividerHidden) View.VISIBLE else View.GONE

                if (requestInProgress) {
                    (view.getCachedView(R.id.btn_block) as TextView).isEnabled = false
                    (view.getCachedView(R.id.btn_block) as TextView).alpha = 0.4f
                } else {
                    (view.getCachedView(R.id.btn_block) as TextView).isEnabled = true
                    (view.getCachedView(R.id.btn_block) as TextView).alpha = 1f
                }

                // For example, with pendingThreatId "a" and a request running, row "a" hides
                // btn_block and animates its loader, while row "b" keeps a disabled button and no
                // loader.
                if (requestInProgress && data.website.threatId == pendingThreatId) {
                    (view.getCachedView(R.id.btn_block) as TextView).visibility = View.GONE
                    (view.getCachedView(R.id.loader_allowed) as AppProgressBar).visibility = View.VISIBLE
                    (view.getCachedView(R.id.loader_allowed) as AppProgressBar).progressView?.startAnimation(AnimationFactory.createLoadingAnimation())
                } else {
                    (view.getCachedView(R.id.btn_block) as TextView).visibility = View.VISIBLE
                    (view.getCachedView(R.id.loader_allowed) as AppProgressBar).visibility = View.GONE
                    (view.getCachedView(R.id.loader_allowed) as AppProgressBar).progressView?.clearAnimation()
                }

                (view.getCachedView(R.id.btn_block) as TextView).setOnClickListener {
                    // If the intent has no home id, the click does nothing, so the loader never
                    // shows and the presenter is not called.
                    val hgwDeviceId: String? = getHomeId()
                    hgwDeviceId?.let {
                        // The state is set and the rows are rebound before addWebsite is called,
                        // so the loader appears at once.
                        pendingThreatId = data.website.threatId
                        requestInProgress = true
                        adapter?.notifyDataSetChanged()
                        mPresenter.addWebsite(it, data.website.threatId)
                    }
                }
            }
        }
    }
}
