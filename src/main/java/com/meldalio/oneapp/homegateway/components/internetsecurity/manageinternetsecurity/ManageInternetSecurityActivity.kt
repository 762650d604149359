/*
 * Shows one home's internet security summary: counts of restricted websites and threats, one
 * website in detail with a block or allow action, and an info popup for each protection type. The
 * home id and a serialized ThreatDetail come from the launching intent. onCreate looks up the home
 * to fill the toolbar's contact details. setLoading, showThreatDetail and showDialog are the
 * contract's view side, while the buttons forward block, allow, info and see-all actions to
 * mPresenter. onAllowWebsite, as the allow dialog's listener, routes into allowWebsite, which
 * starts the spinner before asking the presenter.
 */
package com.meldalio.oneapp.homegateway.components.internetsecurity.manageinternetsecurity

import android.os.Bundle
import android.view.View

import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar
import app.resources.HgwComponent as HomeGatewayBuilder
import com.meldalio.oneapp.homegateway.R
import com.meldalio.oneapp.homegateway.components.internetsecurity.allowwebsitedialog.AllowWebsiteDialogFragment
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.homegatewayinterface.base.BaseHgwActivity
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail

import app.resources.AnimationFactory
import app.resources.CapabilityMapper
import app.resources.ComponentContainer
import app.resources.ContactDetailsMapper
import app.resources.HomeGatewayComponent
import app.resources.ManageInternetSecurityContract.ThreatDetailPresenter
import app.resources.ManageInternetSecurityContract.ThreatDetailView

import javax.inject.Inject

import kotlinx.android.synthetic.main.manage_internet_security.*
import kotlinx.android.synthetic.main.manage_internet_security_website.view.*

class ManageInternetSecurityActivity : BaseHgwActivity<ThreatDetailPresenter>(), ThreatDetailView, AllowWebsiteDialogFragment.AllowWebsiteListener {

    // Filled by the container component's inject in initPresenter, then used there to run a second
    // injection.
    @Inject
    lateinit var mBuilder: IHomeGatewayBuilder

    // Its homeResponses map, keyed by home id, supplies the home whose name feeds the toolbar
    // contact details.
    @Inject
    lateinit var mHgwDataManager: CapabilityMapper

    override fun setView() {
        setContentView(R.layout.manage_internet_security)
    }

    // The order matters: the first inject fills mBuilder, and the second line casts and uses it,
    // so swapping them would read an uninitialised lateinit.
    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        (mBuilder as HomeGatewayBuilder).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both !! throw if the intent lacks the home id extra or the map has no entry for that id.
        val home = mHgwDataManager.homeResponses[getHomeId()!!]
        val contactDetails = ContactDetailsMapper.toContactDetails(home!!.name)
        (toolbar as ServiceDetailsToolbar).setupContactDetails(contactDetails)

        // Each of the five info icons sends its own translated title and subtitle pair to the
        // presenter's showInfo.
        imgHostsInfo.setOnClickListener {
            mPresenter.showInfo(mLanguageService.t(R.string.hgw_internet_security_malicious_hosts_protection_title),
                    mLanguageService.t(R.string.hgw_internet_security_malicious_hosts_protection_subtitle))
        }

        imgPageProtectioninfo.setOnClickListener {
            mPresenter.showInfo(mLanguageService.t(R.string.hgw_internet_security_websites_protection_title),
                    mLanguageService.t(R.string.hgw_internet_security_websites_protection_subtitle))
        }

        imgTrackingProtectionInfo.setOnClickListener {
            mPresenter.showInfo(mLanguageService.t(R.string.hgw_internet_security_hackers_protection_title),
                    mLanguageService.t(R.string.hgw_internet_security_hackers_protection_subtitle))
        }

        imgNewDevicesProtectionInfo.setOnClickListener {
            mPresenter.showInfo(mLanguageService.t(R.string.hgw_internet_security_devices_protection_title),
                    mLanguageService.t(R.string.hgw_internet_security_devices_protection_subtitle))
        }

        imgNewsletterInfo.setOnClickListener {
            mPresenter.showInfo(mLanguageService.t(R.string.hgw_internet_security_communication_protection_title),
                    mLanguageService.t(R.string.hgw_internet_security_communication_protection_subtitle))
        }
    }

    // The content container and the progress bar always take opposite visibilities.
    override fun setLoading(loading: Boolean) {
        container_security.visibility = if (!loading) View.VISIBLE else View.GONE
        progress_bar.visibility = if (!loading) View.GONE else View.VISIBLE
    }

    // Returns null when the extra is absent, which disables the block action and crashes onCreate.
    override fun getHomeId() = intent.getStringExtra("ManageInternetSecurityContract.HgwDevice")

    // The cast is to a nullable type, so a missing extra yields null rather than a cast failure.
    override fun getThreatDetail() = intent.getSerializableExtra("ManageInternetSecurityContract.ThreatDetail") as ThreatDetail?

    override fun showDialog(baseDialogFragment: BaseDialogFragment<*>) {
        // The tag is the same for every dialog this screen shows.
        supportFragmentManager?.let { baseDialogFragment.show(it, "ManageInternetSecurityActivity") }
    }

    override fun showThreatDetail(threatDetail: ThreatDetail) {
        restricted_website_cnt.text = threatDetail.restrictedWebsites.toString()
        threats_cnt.text = threatDetail.threats.toString()

        // Null and empty lists both hide the website section, and this guard keeps the !! below
        // from failing.
        if (!threatDetail.websites.isNullOrEmpty()) {
            // Only the first website is shown in detail, the rest are counted
            val website = threatDetail.websites?.get(0)!!

            container_websites.visibility = View.VISIBLE

            // The allowed flag picks which of the two cards is shown, and the other is hidden. An
            // allowed site offers blocking and a restricted one offers allowing.
            if (website.allowed) {
                websites_title.text = mLanguageService.t(R.string.hgw_services_internetProtection_blockedThreats_default_title)
                websites_subtitle.visibility = View.GONE
                allowed_website.visibility = View.VISIBLE
                restricted_website.visibility = View.GONE

                allowed_website.text_label.text = website.deviceName
                allowed_website.text_url.text = website.url
                allowed_website.image_icon.setImageResource(ContactDetailsMapper.getIconResource(website))
                allowed_website.image_icon.visibility = View.VISIBLE
                allowed_website.btn_block.visibility = View.VISIBLE
                // Resets the card to its idle look, with the button shown and the spinner stopped,
                // whatever state an earlier call left.
                allowed_website.loader_allowed.visibility = View.GONE
                allowed_website.loader_allowed.spinner?.apply {
                    clearAnimation()
                }

                allowed_website.btn_block.setOnClickListener {
                    // With no home id in the intent, the click does nothing.
                    getHomeId()?.let { homeId ->
                        allowed_website.btn_block.visibility = View.GONE
                        allowed_website.loader_allowed.visibility = View.VISIBLE
                        allowed_website.loader_allowed.spinner?.apply {
                            startAnimation(AnimationFactory.createLoadingAnimation())
                        }

                        // See-all stays dimmed and disabled while the request is pending. Only a
                        // later render with more than one website turns it back on.
                        see_all_request_btn.isEnabled = false
                        see_all_request_btn.alpha = 0.4f

                        mPresenter.blockWebsite(homeId, website.threatId)
                    }
                }

            } else {
                websites_title.text = mLanguageService.t(R.string.hgw_services_internetProtection_blockedThreats_restricted_title)
                websites_subtitle.visibility = View.VISIBLE
                restricted_website.visibility = View.VISIBLE
                allowed_website.visibility = View.GONE

                restricted_website.text_label.text = website.deviceName
                restricted_website.text_url.text = website.url
                restricted_website.image_icon.setImageResource(ContactDetailsMapper.getIconResource(website))
                restricted_website.image_icon.visibility = View.VISIBLE
                restricted_website.btn_allow.visibility = View.VISIBLE
                restricted_website.loader_restricted.visibility = View.GONE
                restricted_website.loader_restricted.spinner?.apply {
                    clearAnimation()
                }

                restricted_website.btn_allow.setOnClickListener {
                    // Allowing is not started here. The presenter takes the threat id, and the
                    // confirmed path returns through onAllowWebsite.
                    mPresenter.onAllowWebsiteClicked(website.threatId)
                }
            }

            // size - 1 counts the websites beyond the one shown. For example, 3 websites puts 2
            // into the count text and shows see-all, while a single website hides both.
            if (threatDetail.websites!!.size - 1 > 0) {
                remaining_websites_cnt.text = mLanguageService.t(R.string.hgw_services_internetProtection_blockedThreats_websitesCount,
                        threatDetail.websites!!.size - 1)
                remaining_websites_cnt.visibility = View.VISIBLE
                see_all_request_btn.visibility = View.VISIBLE

                see_all_request_btn.isEnabled = true
                see_all_request_btn.alpha = 1f

                see_all_request_btn.setOnClickListener {
                    // Passes the full list, including the website already shown above.
                    mPresenter.showAllWebsites(threatDetail.websites!!)
                }

            } else {
                remaining_websites_cnt.visibility = View.GONE
                see_all_request_btn.visibility = View.GONE
            }

        } else {
            // The restricted website and threat counts set above stay visible even when there are
            // no websites.
            container_websites.visibility = View.GONE
        }
    }

    // The allow dialog's confirmation
    override fun onAllowWebsite(hgwDevice: String, threatId: String) = allowWebsite(hgwDevice, threatId)

    // Mirrors the block path on the restricted card: the button is swapped for the spinner and
    // see-all is dimmed before the presenter is called.
    override fun allowWebsite(homeId: String, threatId: String) {
        restricted_website.btn_allow.visibility = View.GONE
        restricted_website.loader_restricted.visibility = View.VISIBLE
        restricted_website.loader_restricted.spinner?.apply {
            startAnimation(AnimationFactory.createLoadingAnimation())
        }

        see_all_request_btn.isEnabled = false
        see_all_request_btn.alpha = 0.4f

        mPresenter.allowWebsite(homeId, threatId)
    }
}
