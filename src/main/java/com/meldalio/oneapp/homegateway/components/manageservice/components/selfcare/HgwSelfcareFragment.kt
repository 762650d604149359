/*
 * The service id, home id, gateway product id and action are kept in the arguments and exposed
 * through the contract's getters. The presenter switches the layout between loading, an error with
 * retry, and content. showHome rebuilds the status, the header and the mesh list on every call, so
 * a retry or reload does not stack duplicate views. The mesh list's visibility is changed only by
 * the header's mesh link, never by the presenter.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.selfcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.BaseMvpFragment
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HgwSelfcareContract
import app.resources.HomeGatewayComponent
import app.resources.R
import app.resources.SelfcareHgwStatusView
import com.meldalio.oneapp.homegateway.components.manageservice.components.fixedinternethgwheader.FixedInternetHgwHeaderView
import com.meldalio.oneapp.homegateway.components.widget.MeshItemView
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import javax.inject.Inject

/**
 * The home gateway self-care of a fixed internet service: the home's and its gateway's status,
 * then the header that pauses and resumes the home's internet, shares its Wi-Fi and leads on to
 * its devices, then the home's mesh access points (shown from the header's mesh link) and the
 * Wi-Fi security.
 */
class HgwSelfcareFragment : BaseMvpFragment<HgwSelfcareContract.Presenter>(), HgwSelfcareContract.View {

    @Inject
    lateinit var mBuilder: HgwComponent

    private lateinit var progress: View
    private lateinit var error: TextView
    private lateinit var retry: TextView
    private lateinit var message: TextView
    private lateinit var content: View
    private lateinit var status: SelfcareHgwStatusView
    private lateinit var header: FrameLayout
    private lateinit var meshes: LinearLayout
    private lateinit var security: TextView

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // This runs after the injection above, since mBuilder is lateinit and unset until then.
        mBuilder.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.hgw_selfcare_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = view.findViewById(R.id.hgw_selfcare_progress)
        error = view.findViewById(R.id.hgw_selfcare_error)
        retry = view.findViewById(R.id.hgw_selfcare_retry)
        message = view.findViewById(R.id.hgw_selfcare_message)
        content = view.findViewById(R.id.hgw_selfcare_content)
        status = view.findViewById(R.id.hgw_selfcare_status)
        header = view.findViewById(R.id.hgw_selfcare_header)
        meshes = view.findViewById(R.id.hgw_selfcare_meshes)
        security = view.findViewById(R.id.hgw_selfcare_security)
        retry.text = mLanguageService.t(R.string.hgw_retry)
        // Both listeners only forward to the presenter; what retry and the security link lead to
        // is decided there.
        retry.setOnClickListener { mPresenter.onRetryClicked() }
        security.text = mLanguageService.t(R.string.wifiSecurityTitle)
        security.setOnClickListener { mPresenter.onSecurityClicked() }
    }

    /**
     * A missing sid becomes an empty string, while the other getters return null for a missing
     * value.
     */
    override fun getSid(): String = arguments?.getString(HgwComponent.EXTRA_SID) ?: ""

    override fun getHomeId(): String? = arguments?.getString(HgwComponent.EXTRA_HOME_ID)

    override fun getHgwProductId(): String? = arguments?.getString(HgwComponent.EXTRA_HGW_PRODUCT_ID)

    override fun getAction(): String? = arguments?.getString(HgwComponent.EXTRA_ACTION)

    /**
     * Loading leaves content as it was, so a reload over shown content keeps it visible under the
     * progress.
     */
    override fun showLoading() {
        progress.visibility = View.VISIBLE
        error.visibility = View.GONE
        retry.visibility = View.GONE
        message.visibility = View.GONE
    }

    /**
     * Unlike loading, an error hides the content entirely.
     */
    override fun showError(message: CharSequence) {
        progress.visibility = View.GONE
        content.visibility = View.GONE
        error.text = message
        error.visibility = View.VISIBLE
        retry.visibility = View.VISIBLE
    }

    /**
     * A message appears alongside whatever state is shown and stays until the next showLoading
     * hides it.
     */
    override fun showMessage(message: CharSequence) {
        this.message.text = message
        this.message.visibility = View.VISIBLE
    }

    /**
     * Content is made visible only at the end, once status, header and meshes are all bound.
     */
    override fun showHome(home: HgwHomeResponse, detail: HgwHomeDetailResponse) {
        progress.visibility = View.GONE
        error.visibility = View.GONE
        retry.visibility = View.GONE
        status.setHome(home, detail)
        // Clearing first keeps a repeated showHome from stacking a second header.
        header.removeAllViews()
        val analytics = HashMap<String, String>()
        analytics["service"] = getSid()
        // When the arguments lack a product id, the sid is used in its place. The header's mesh
        // link toggles the list in this fragment rather than going through the presenter.
        val headerView = FixedInternetHgwHeaderView(requireContext(), home.id, View.OnClickListener { toggleMeshes() }, getSid(),
                analytics, detail, getHgwProductId() ?: getSid(), getAction())
        // A new header is created on every showHome, and each new one is bound to this fragment's
        // lifecycle observable.
        headerView.bindToLifecycle(lifecycleObservable)
        header.addView(headerView)
        // A null mesh list yields no items. The list keeps its current visibility, so a list
        // toggled hidden stays hidden after a reload.
        meshes.removeAllViews()
        for (mesh in detail.meshes.orEmpty()) {
            val item = MeshItemView(requireContext())
            item.setMesh(mesh)
            meshes.addView(item)
        }
        content.visibility = View.VISIBLE
    }

    /** The header's mesh link shows or hides the home's mesh access points. */
    private fun toggleMeshes() {
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden and becomes VISIBLE.
        meshes.visibility = if (meshes.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Null values are stored as null and read back as null, except the sid, which getSid turns
         * into an empty string.
         */
        @JvmStatic
        fun newInstance(sid: String?, homeId: String?, hgwProductId: String?, action: String?): HgwSelfcareFragment {
            val fragment = HgwSelfcareFragment()
            val arguments = Bundle()
            arguments.putString(HgwComponent.EXTRA_SID, sid)
            arguments.putString(HgwComponent.EXTRA_HOME_ID, homeId)
            arguments.putString(HgwComponent.EXTRA_HGW_PRODUCT_ID, hgwProductId)
            arguments.putString(HgwComponent.EXTRA_ACTION, action)
            fragment.arguments = arguments
            return fragment
        }
    }
}
