/*
 * Shows a bottom dialog that asks the user to confirm allowing a website. On attach, the host
 * context becomes the listener. The allow button passes the two string arguments to that listener
 * and closes the dialog, and cancel only closes it. The link text asks the presenter to open
 * protection info with a translated title and subtitle. The presenter is built in initPresenter
 * after injection.
 */
package com.meldalio.oneapp.homegateway.components.internetsecurity.allowwebsitedialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AllowWebsiteContract
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.ProtectionInfoPresenter
import app.resources.ProtectionInfoRouter
import app.R
import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.core.widgets.AppButton
import javax.inject.Inject

class AllowWebsiteDialogFragment : BaseDialogFragment<AllowWebsiteContract.Presenter>(), AllowWebsiteContract.View {
    @Inject
    lateinit var mBuilder: HgwComponent

    interface AllowWebsiteListener {
        fun onAllowWebsite(hgwDevice: String, threatId: String)
    }

    // The host context, notified when the user confirms allowing the website
    lateinit var mAllowWebsite: AllowWebsiteListener

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.hgw_allow_website_bottom_dialog, container, false)

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // The inject call on the line above must run first, because mBuilder is lateinit and
        // reading it before injection would throw.
        setPresenter(ProtectionInfoPresenter(this, ProtectionInfoRouter(viewContext, mBuilder)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppButton>(R.id.btnCancelAllowWebsite).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AppButton>(R.id.btnAllowWebsite).setOnClickListener {
            // The caller must set both argument strings, because if the arguments bundle or either
            // value is missing, the !! throws on click before dismiss runs.
            mAllowWebsite.onAllowWebsite(
                arguments?.getString("AllowWebsiteDialogContract.HgwDevice")!!,
                arguments?.getString("ManageInternetSecurityContract.ThreatId")!!
            )
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvAllowUnblockMore).setOnClickListener {
            mPresenter.openProtectionInfo(
                mLanguageService.t(R.string.hgw_allow_website_dialog_link_title),
                mLanguageService.t(R.string.hgw_allow_website_dialog_link_subtitle),
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host context that does not implement the listener fails here at attach time, and
            // the ClassCastException is rethrown with a message that names the context.
            mAllowWebsite = context as AllowWebsiteListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement AllowWebsite")
        }
    }
}
