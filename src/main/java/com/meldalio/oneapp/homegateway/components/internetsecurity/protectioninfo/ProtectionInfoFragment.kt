/*
 * Shows an information sheet whose title, subtitle and optional protection block come from the
 * fragment arguments, with its scrollable data area placed below a header. initPresenter injects
 * dependencies through the service locator's component. onViewCreated then fills the views. Every
 * view lookup goes through getViewById, which caches each found view by id until onDestroyView
 * empties the cache.
 */
package com.meldalio.oneapp.homegateway.components.internetsecurity.protectioninfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder

import app.resources.BaseMvpFragment
import app.resources.ProtectionInfoContract
import app.resources.HomeGatewayComponent
import javax.inject.Inject
import common.ProtectionInfoView
import common.R
import app.resources.ServiceLocator

class ProtectionInfoFragment : BaseMvpFragment<ProtectionInfoContract.Interactor>(), ProtectionInfoView {

    @Inject
    lateinit var mBuilder: IHomeGatewayBuilder

    /**
     * Casting the located component to HomeGatewayComponent fails if the locator holds another
     * type, and mBuilder stays unset until this runs.
     */
    public override fun initPresenter() {
        (ServiceLocator.get() as HomeGatewayComponent).inject(this)
    }

    override fun setCloseListener(closeButtonListener: View.OnClickListener) {
        (getViewById(R.id.close_button) as ImageView).setOnClickListener(closeButtonListener)
    }

    // The sheet's close listener goes on the header's close button, as this sheet has no toolbar.
    override fun setNavigationOnClickListener(listener: View.OnClickListener) {
        setCloseListener(listener)
    }

    override fun onCreateView(inf: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inf.inflate(R.layout.fragment_protection_info, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (getViewById(R.id.container_header) as LinearLayout).visibility = View.VISIBLE
        (getViewById(R.id.container_header) as LinearLayout).post {
            // This runs after the header has been laid out, since its height is zero before that.
            // For example, a 120 px header gives the data container a 120 px top margin, so the
            // header does not cover the scroll area.
            val layoutParamsList = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParamsList.setMargins(0, (getViewById(R.id.container_header) as LinearLayout).height, 0, 0)
            (getViewById(R.id.container_data) as NestedScrollView).layoutParams = layoutParamsList
        }
        // Title and subtitle are required: !! throws when either one or the whole Bundle is
        // missing. An absent ShowProtectionText flag reads as false and hides the protection
        // block.
        super.onViewCreated(view, savedInstanceState)
        (getViewById(R.id.title_text) as TextView).text = arguments?.getCharSequence("ProtectionInfoContract.Title")!!
        (getViewById(R.id.subtitle_text) as TextView).text = arguments?.getCharSequence("ProtectionInfoContract.Subtitle")!!
        (getViewById(R.id.container_protection) as LinearLayout).visibility = if (arguments?.getBoolean("ProtectionInfoContract.ShowProtectionText")!!) View.VISIBLE else View.GONE
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache makes getViewById search the new hierarchy if the view is created
        // again.
        clearViewCache()
    }

    private var viewCacheHolder: HashMap<Int, View?>? = null

    // Looks views up in the fragment's root view once and caches them by id
    override fun getViewById(id: Int): View? {
        if (viewCacheHolder == null) {
            viewCacheHolder = HashMap()
        }
        var view: View? = viewCacheHolder!![id]
        if (view == null) {
            // With no root view, this returns null without caching anything. An id that is not
            // found is stored as null but searched again on the next call.
            val rootView = getView() ?: return null
            view = rootView.findViewById<View>(id)
            viewCacheHolder!![id] = view
        }
        return view
    }

    override fun clearViewCache() {
        viewCacheHolder?.clear()
    }
}
