/*
 * Renders the fixed-internet home gateway header card: internet status with pause and resume, the
 * 2.4 GHz Wi-Fi name and sharing, connected devices, mesh devices, safe surfing, time rules and
 * threat details. The init block injects dependencies, inflates the layout, attaches this view to
 * the injected HgwComponent and then runs refreshView. A home detail arrives either through the
 * constructor or later through setHomeDetailResponse, which only stores it, so the next
 * refreshView applies it. Whether each card shows is decided by IHgwDashboardDisplayManager, keyed
 * by the home id when there is one and by the SID otherwise. The presenter reports progress back
 * through the contract methods, such as setInternetConnected, setViewLoadingState,
 * setViewErrorState and setThreatDetailsStatus.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.fixedinternethgwheader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.resources.TextViewStyleApplier

import androidx.appcompat.app.AppCompatActivity

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.InternetStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.MeshStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail
import com.meldalio.oneapp.homegatewayinterface.data.response.WifiBand
import com.meldalio.oneapp.homegatewayinterface.data.response.WifiData
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager

import app.resources.AppAlertDialog
import app.resources.CapabilityMapper
import app.resources.ColorResolver
import app.resources.ComponentContainer
import io.reactivex.Observable
import app.FixedInternetHgwContract
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import javax.inject.Inject
import app.resources.LanguageService
import app.resources.LifecycleAwareView
import app.resources.LifecycleEvent
import app.R

import kotlinx.android.synthetic.main.fixed_internet_hgw_header.view.*

@SuppressLint("ViewConstructor")
class FixedInternetHgwHeaderView(
    context: Context,

    private val mHomeId: String?,
    private val mRouterTapListener: View.OnClickListener,
    private val mSID: String,
    private val mAnalyticsMap: HashMap<String, String>,
    private var homeDetailResponse: HgwHomeDetailResponse?,

    private val hgwProductId: String,
    private val action: String?
) : FrameLayout(context), FixedInternetHgwContract.View, LifecycleAwareView {

    // Starts at -1. updateInternetStatus sets it to 2 for CONNECTED, 3 for PAUSED and 1 for any
    // other status. The status-text click handler and getInternetState read it, so a tap does
    // something only in states 2 and 3.
    private var internetState = -1
    // Filled by refreshView from mHgwDataManager.homeResponses once a detail is present.
    // getHomeResponse force-unwraps it, so that call throws while it is still null.
    private var homeResponse: HgwHomeResponse? = null
    // Latest detail passed to setHomeDetailResponse. refreshView copies it over
    // homeDetailResponse, and it also supplies the ruleId saved with the internet status.
    private var updatedHomeDetailResponse: HgwHomeDetailResponse? = null
    // Set by setThreatDetails. The threats button ignores taps while this is null.
    private var threatDetail: ThreatDetail? = null
    // Gateway status copied from homeResponse and passed to updateInternetStatus.
    private var hgwStatus: HgwStatus? = null

    // Injection must run first because inflate, refreshView and attachView all use the injected
    // lateinit fields. The layout must be inflated before refreshView, since the synthetic view
    // references only resolve to children that exist.
    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, R.layout.fixed_internet_hgw_header, this)
        mBuilder.attachView(this)
        refreshView()
    }

    // Rebuilds every card from the current detail and permissions and reinstalls all click
    // listeners. The presenter is used directly when action asks for a pause or resume, so
    // mPresenter must already be set by then or the lateinit access throws.
    override fun refreshView() {
        // A newer detail from setHomeDetailResponse replaces the constructor value and stays there
        // for later refreshes.
        updatedHomeDetailResponse?.let { homeDetailResponse = it }
        if (mHomeId != null) {
            if (homeDetailResponse != null) {
                // The double bang throws if the data manager holds no home response for this id.
                homeResponse = mHgwDataManager.homeResponses[mHomeId]!!
                val internetStatus = homeDetailResponse!!.internetStatus
                if (internetStatus != null) {
                    // The ruleId comes only from updatedHomeDetailResponse, so it is null while
                    // only the constructor detail is known.
                    mHgwDataManager.saveInternetStatus(mHomeId, internetStatus, updatedHomeDetailResponse?.ruleId)
                }
                hgwStatus = homeResponse?.status
                updateInternetStatus(hgwStatus)
                setConnectedDevicesCount(homeDetailResponse!!.connectedDevices)
            } else {
                // A home id without a detail yet shows the shimmer placeholders.
                setViewLoadingState(true)
            }
        } else {
            // With no home id, every leaf view in the card is disabled and drawn at half alpha.
            setChildrenEnabled(false, this)
        }

        // checking whether the internet Card Action is permitted or not
        val canViewInternetCard = if (mHomeId != null) {
            mHgwDashboardDisplayManager.canInternetBeToggled(mHomeId)
        } else {
            mHgwDashboardDisplayManager.canInternetBeToggledWithoutHomeId(mSID)
        }
        internetToggleContainer.visibility = if (canViewInternetCard) View.VISIBLE else View.GONE

        // Replaced on each refresh. In states 1 and -1 a tap does nothing.
        text_internet_status.setOnClickListener {
            when (internetState) {
                2 -> mPresenter.pauseInternet()
                3 -> mPresenter.resumeInternet()
            }
        }

        // also a special ad-hoc case where the internetStatus retrieved in the home detail is missing
        if (homeDetailResponse != null && homeDetailResponse!!.internetStatus == null) {
            // Shows the internet error and retry on top of whatever updateInternetStatus drew
            // earlier in this call.
            setInternetErrorState(true)
        }

        // checking whether the Connected Devices Card is permitted or not
        text_connected_devices.setOnClickListener { mPresenter.openConnectedDevices(homeDetailResponse) }

        // Same home-id-or-SID split as the internet card.
        val canViewConnectedDevicesCard =
            if (mHomeId != null) {
                mHgwDashboardDisplayManager.canViewConnectedDevices(mHomeId)
            } else {
                mHgwDashboardDisplayManager.canViewConnectedDevicesWithoutHomeId(mSID)
            }
        connectedDevicesContainer.visibility = if (canViewConnectedDevicesCard) View.VISIBLE else View.GONE

        // The Wi-Fi card is filled only when both a home id and a detail exist.
        if (mHomeId != null && homeDetailResponse != null) {
            if (!mHgwDashboardDisplayManager.canBasicWifiBeViewed(mHomeId)) {
                basicWifiContainer.visibility = View.GONE
            } else {

                // the wifi list retrieved in the home detail may be missing
                if (mHgwDashboardDisplayManager.canBasicWifiBeViewed(mHomeId) && (homeDetailResponse?.wifi.isNullOrEmpty())) {
                    setShareWifiErrorState(true)
                } else {
                    // find24GhzWifi returns null when no entry has the 2.4 GHz band. The name then
                    // becomes null and sharing stays hidden, because the password is empty.
                    val wifi24Ghz = find24GhzWifi(homeDetailResponse!!)
                    hgw_name.text = wifi24Ghz?.ssid
                    val wifiPassword = wifi24Ghz?.password
                    val wifiSsid = wifi24Ghz?.ssid
                    // Sharing becomes visible only if the password is non-empty and
                    // setShareWifiVisible also finds sharing permitted.
                    setShareWifiVisible(!wifiPassword.isNullOrEmpty())

                    // also a special ad-hoc case where the ssid retrieved is missing
                    if (mHgwDashboardDisplayManager.canWifiBeShared(mHomeId)) {
                        if (wifiSsid.isNullOrEmpty()) {
                            setShareWifiErrorState(true)
                        }
                    }
                    shareWifi.setOnClickListener {
                        // The entry is looked up again at click time, so credentials changed later
                        // by setWifiCredentials are the ones shared.
                        val wifi = find24GhzWifi(homeDetailResponse!!)
                        // The cast throws ClassCastException if the view context is not an
                        // AppCompatActivity.
                        mBuilder.provideShareWifiDialogFragment(
                            wifi?.ssid,
                            mPresenter.buildShareWifiInfo(wifi?.password, hgwProductId)
                        )
                            .show((viewContext as AppCompatActivity).supportFragmentManager, "")
                        // Only the event name is sent; both extra fields are null.
                        mPresenter.trackEvent("Share WiFi Clicked", null, null)
                    }
                }
            }
        } else {
            mHgwDashboardDisplayManager.canBasicWifiBeViewedWithoutHomeId(mSID)
        }

        // Counts only meshes whose status is CONNECTED. For example, statuses CONNECTED, CONNECTED
        // and another value give 2. A missing detail or mesh list gives 0.
        val meshCount = homeDetailResponse?.meshes?.count { it.status == MeshStatus.CONNECTED } ?: 0

        // The manage branch needs at least one connected mesh plus view permission. Otherwise the
        // setup branch runs if setup is allowed. If neither applies, the texts and listeners are
        // left as they were.
        if (meshCount > 0 && isMeshViewAvailable()) {
            mesh_devices_count.text = mLanguageService.t(
                R.string.meshDevicesCountText, meshCount.toString()
            )
            setup_meshes.text = mLanguageService.t(R.string.manageMeshDevices)
            setup_meshes.setOnClickListener {
                // The router tap listener is called with a null view.
                mRouterTapListener.onClick(null)
                mPresenter.trackEvent("Manage Mesh Devices Clicked", meshCount.toString(), null)
            }
        } else if (isMeshSetupAvailable()) {
            mesh_devices_count.text =
                mLanguageService.t(R.string.meshDevicesEmpty)
            setup_meshes.text = mLanguageService.t(R.string.setupMeshesLabel)
            setup_meshes.setOnClickListener {
                mPresenter.openMeshSetup()
            }
        }

        // setting Data for Safe Surfing
        tv_safe_surfing_subtitle.text = if (homeDetailResponse?.safeSurfingEnabledDevicesCount == null) {
            // A null count, which includes having no detail at all, shows the empty subtitle.
            // Otherwise the count is passed to the format string.
            mLanguageService.t(R.string.safeSurfingSubtitleEmpty)
        } else {
            mLanguageService.t(
                R.string.safeSurfingSubtitleCount,
                homeDetailResponse?.safeSurfingEnabledDevicesCount
            )
        }

        // This card's visibility follows the two mesh permissions: it is hidden only when both
        // mesh view and mesh setup are unavailable.
        safeSurfingContainer.visibility = if (!isMeshViewAvailable() && !isMeshSetupAvailable()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // checking whether the Time Rules Card is permitted or not
        val canViewTimeRulesCard =
            if (mHomeId != null) {
                mHgwDashboardDisplayManager.canManageTimeRules(mHomeId)
            } else {
                mHgwDashboardDisplayManager.canManageTimeRulesWithoutHomeId(mSID)
            }
        timeRulesContainer.visibility = if (canViewTimeRulesCard) View.VISIBLE else View.GONE
        // checking whether the Safe Surfing Update Card is permitted or not
        val canUpdateDeviceSafeSurfing: Boolean =
            if (mHomeId != null) {
                mHgwDashboardDisplayManager.canUpdateDeviceSafeSurfing(mHomeId)
            } else {
                // Without a home id this card is always hidden.
                false
            }
        safeSurfingUpdateContainer.visibility = if (canUpdateDeviceSafeSurfing) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val threatsButton = btn_manage_threats
        // checking whether the Threats Button is permitted or not
        val canViewSecurityReport: Boolean =
            if (mHomeId != null) {
                mHgwDashboardDisplayManager.canViewSecurityReport(mHomeId)
            } else {
                // Without a home id the security report card is always hidden.
                false
            }
        securityReportContainer.visibility = if (canViewSecurityReport) View.VISIBLE else View.GONE

        setup_rules.setOnClickListener { mPresenter.openTimeRules() }
        threatsButton.setOnClickListener {
            if (threatDetail != null) {
                mPresenter.openThreatDetails(threatDetail!!)
            }
        }

        btn_manage_safe_surfing.setOnClickListener { mPresenter.openSafeSurfing() }

        // A deep-link action runs only when the current status allows it. For example,
        // PAUSE_INTERNET with an internetStatus of PAUSED makes no call.
        if (action != null) {
            when (action) {
                Identifier.PAUSE_INTERNET.value -> {
                    if (homeDetailResponse?.internetStatus != null && homeDetailResponse?.internetStatus == HgwStatus.CONNECTED) {
                        mPresenter.pauseInternet()
                    }
                }
                Identifier.RESUME_INTERNET.value -> {
                    if (homeDetailResponse?.internetStatus != null && homeDetailResponse?.internetStatus == HgwStatus.PAUSED) {
                        mPresenter.resumeInternet()
                    }
                }
            }
        }
    }

    // Picks the home-id or SID permission check depending on whether a home id exists.
    // isMeshSetupAvailable below does the same for setup.
    private fun isMeshViewAvailable(): Boolean {
        return if (mHomeId != null) {
            mHgwDashboardDisplayManager.canViewMeshes(mHomeId)
        } else {
            mHgwDashboardDisplayManager.canViewMeshesWithoutHomeId(mSID)
        }
    }

    private fun isMeshSetupAvailable(): Boolean {
        return if (mHomeId != null) {
            mHgwDashboardDisplayManager.canSetUpMeshManual(mHomeId)
        } else {
            mHgwDashboardDisplayManager.canSetUpMeshManualWithoutHomeId(mSID)
        }
    }

    // For zero or a negative count the empty-text string is used, still with the count passed as a
    // format argument.
    private fun setConnectedDevicesCount(count: Int) {
        if (count > 0) {
            connected_devices_count.text =
                mLanguageService.t(R.string.connectedDevicesCountFormat, count.toString())
        } else {
            connected_devices_count.text =
                mLanguageService.t(R.string.connectedDevicesEmpty, count.toString())
        }
    }

    // Returns the first 2.4 GHz entry, or null when the list is null or has none.
    private fun find24GhzWifi(homeDetail: HgwHomeDetailResponse): WifiData? =
        homeDetail.wifi?.find { it.band == WifiBand.TWO_DOT_FOUR_GHZ }

    override fun getInternetState(): Int = internetState

    // While a request is pending the status text is disabled and drawn at half alpha, so it cannot
    // be tapped twice.
    override fun setInternetStatusPending(pending: Boolean) {
        text_internet_status.isEnabled = !pending
        text_internet_status.alpha = if (pending) 0.5f else 1f
    }

    // Recurses through nested groups and changes only leaf views; the groups keep their own
    // enabled flag and alpha. For example, a layout holding two texts ends with both texts
    // disabled at alpha 0.5 and the layout untouched.
    private fun setChildrenEnabled(enabled: Boolean, group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ViewGroup) {
                setChildrenEnabled(enabled, child)
            } else {
                child.isEnabled = enabled
                child.alpha = if (enabled) 1f else 0.5f
            }
        }
    }

    // Changes the 2.4 GHz entries of the stored detail in place, and nothing else. That is how a
    // later share click picks up the new SSID and password; entries on other bands are left as
    // they were.
    override fun setWifiCredentials(ssid: String, password: String) {
        hgw_name.text = ssid
        homeDetailResponse?.wifi?.filter { it.band == WifiBand.TWO_DOT_FOUR_GHZ }
            ?.forEach {
                it.ssid = ssid
                it.password = password
            }
    }

    // Both conditions must hold. The permission check receives the home id even when it is null.
    override fun setShareWifiVisible(visible: Boolean) {
        shareWifi.visibility =
            if (mHgwDashboardDisplayManager.canWifiBeShared(mHomeId) && visible) View.VISIBLE else View.GONE
    }

    // CONNECTED and PAUSED set the text, style and dot colour. Any other value, including null,
    // shows the progress bar and resets the state to 1.
    private fun updateInternetStatus(status: HgwStatus?) {
        when (status) {
            HgwStatus.CONNECTED -> {
                internetState = 2
                text_internet_status.text =
                    mLanguageService.t(R.string.internetConnected)
                text_internet_big_status.text =
                    mLanguageService.t(R.string.internetConnectedBig)
                TextViewStyleApplier(text_internet_status).apply(R.style.connectedTextStyle)
                progressBar.visibility = View.GONE
                // a zero color resource clears the tint of the status dot
                val connectedColor = R.color.connectedColor
                if (connectedColor != 0) {
                    image_dot.setColorFilter(ColorResolver.getColor(image_dot.context, connectedColor), PorterDuff.Mode.SRC_IN)
                } else {
                    image_dot.setColorFilter(null)
                }
            }
            HgwStatus.PAUSED -> {
                internetState = 3
                text_internet_status.text =
                    mLanguageService.t(R.string.internetPaused)
                text_internet_big_status.text =
                    mLanguageService.t(R.string.internetPausedBig)
                TextViewStyleApplier(text_internet_status).apply(R.style.connectedTextStyle)
                progressBar.visibility = View.GONE
                val pausedColor = R.color.pausedColor
                if (pausedColor != 0) {
                    image_dot.setColorFilter(ColorResolver.getColor(image_dot.context, pausedColor), PorterDuff.Mode.SRC_IN)
                } else {
                    image_dot.setColorFilter(null)
                }
            }
            else -> {
                // The hint is chosen from the previous state before it is reset. For example, from
                // state 2 the text becomes connectedStatusHint and the state becomes 1. A second
                // null call then leaves the text unchanged, because 1 matches neither case.
                when (internetState) {
                    2 -> {
                        text_internet_status.text =
                            mLanguageService.t(R.string.connectedStatusHint)
                    }
                    3 -> {
                        text_internet_status.text =
                            mLanguageService.t(R.string.pausedStatusHint)
                    }
                }
                TextViewStyleApplier(text_internet_status).apply(R.style.defaultTextStyle)
                progressBar.visibility = View.VISIBLE
                internetState = 1
            }
        }
    }

    // True swaps each control for its shimmer and fills placeholder texts. False only reverses the
    // visibilities and does not restore any text. In both cases the threat section is put into
    // loading.
    override fun setViewLoadingState(showShimmer: Boolean) {
        if (showShimmer) {
            val loadingColor = R.color.loadingColor
            if (loadingColor != 0) {
                image_dot.setColorFilter(ColorResolver.getColor(image_dot.context, loadingColor), PorterDuff.Mode.SRC_IN)
            } else {
                image_dot.setColorFilter(null)
            }
            text_internet_big_status.text =
                mLanguageService.t(R.string.internetStatusPlaceholder)
            setConnectedDevicesCount(0)
            hgw_name.text = mLanguageService.t(R.string.hgwNameLoading)
            progressBar.visibility = View.GONE
        }
        text_internet_status.visibility = if (showShimmer) View.GONE else View.VISIBLE
        shimmer_internet_status.visibility = if (showShimmer) View.VISIBLE else View.GONE
        shareWifi.visibility = if (showShimmer) View.GONE else View.VISIBLE
        shimmer_share_wifi.visibility = if (showShimmer) View.VISIBLE else View.GONE
        text_connected_devices.visibility = if (showShimmer) View.GONE else View.VISIBLE
        shimmer_connected_devices.visibility = if (showShimmer) View.VISIBLE else View.GONE
        setup_meshes.visibility = if (showShimmer) View.GONE else View.VISIBLE
        shimmer_mesh_devices.visibility = if (showShimmer) View.VISIBLE else View.GONE

        setup_rules.visibility = if (showShimmer) View.GONE else View.VISIBLE
        shimmer_time_rules.visibility = if (showShimmer) View.VISIBLE else View.GONE

        btn_manage_safe_surfing.visibility = if (showShimmer) View.GONE else View.VISIBLE
        shimmer_safe_surfing.visibility = if (showShimmer) View.VISIBLE else View.GONE

        tv_safe_surfing_subtitle.visibility = if (showShimmer) View.GONE else View.VISIBLE

        setThreatDetailsStatus(StreamData.Status.LOADING)

    }

    // True shows error icons and retry texts in place of the shimmers. False brings the shimmers
    // back, not the content, so after a retry the card looks like it is loading until new data
    // arrives.
    override fun setViewErrorState(showRetry: Boolean) {
        image_dot.visibility = if (showRetry) View.GONE else View.VISIBLE
        image_internet_error.visibility = if (showRetry) View.VISIBLE else View.GONE

        shimmer_internet_status.visibility = if (showRetry) View.GONE else View.VISIBLE
        text_internet_retry.visibility = if (showRetry) View.VISIBLE else View.GONE

        image_share_wifi_error.visibility = if (showRetry) View.VISIBLE else View.GONE
        shimmer_share_wifi.visibility = if (showRetry) View.GONE else View.VISIBLE
        text_share_wifi_retry.visibility = if (showRetry) View.VISIBLE else View.GONE

        image_connected_devices_error.visibility = if (showRetry) View.VISIBLE else View.GONE
        shimmer_connected_devices.visibility = if (showRetry) View.GONE else View.VISIBLE
        text_connected_devices_retry.visibility = if (showRetry) View.VISIBLE else View.GONE

        image_mesh_devices_error.visibility = if (showRetry) View.VISIBLE else View.GONE
        shimmer_mesh_devices.visibility = if (showRetry) View.GONE else View.VISIBLE
        text_mesh_devices_retry.visibility = if (showRetry) View.VISIBLE else View.GONE

        image_time_rules_error.visibility = if (showRetry) View.VISIBLE else View.GONE
        shimmer_time_rules.visibility = if (showRetry) View.GONE else View.VISIBLE
        text_time_rules_retry.visibility = if (showRetry) View.VISIBLE else View.GONE

        iv_safe_surfing.visibility = if (showRetry) View.VISIBLE else View.GONE
        shimmer_safe_surfing.visibility = if (showRetry) View.GONE else View.VISIBLE
        tv_safe_surfing_retry.visibility = if (showRetry) View.VISIBLE else View.GONE
        tv_safe_surfing_subtitle.visibility = if (showRetry) View.GONE else View.VISIBLE

        // The threat section follows the same error or loading state as the rest of the card.
        setThreatDetailsStatus(if (showRetry) StreamData.Status.ERROR else StreamData.Status.LOADING)

        if (showRetry) {

            // handling the click of the retry button
            if (mHomeId != null) {
                // Every retry does the same thing: it clears the error look and reloads the whole
                // home detail. Listeners are installed only when there is a home id, so without
                // one these texts do nothing.
                text_internet_retry.setOnClickListener {
                    setViewErrorState(false)
                    mPresenter.loadHomeDetail(mHomeId)
                }

                text_share_wifi_retry.setOnClickListener {
                    setViewErrorState(false)
                    mPresenter.loadHomeDetail(mHomeId)
                }

                text_connected_devices_retry.setOnClickListener {
                    setViewErrorState(false)
                    mPresenter.loadHomeDetail(mHomeId)
                }

                text_mesh_devices_retry.setOnClickListener {
                    setViewErrorState(false)
                    mPresenter.loadHomeDetail(mHomeId)
                }

                text_time_rules_retry.setOnClickListener {
                    setViewErrorState(false)
                    mPresenter.loadHomeDetail(mHomeId)
                }

                tv_safe_surfing_retry.setOnClickListener {
                    setViewErrorState(false)
                    mPresenter.loadHomeDetail(mHomeId)
                }

                tv_threat_details_retry.setOnClickListener {
                    setViewErrorState(false)
                    mPresenter.loadHomeDetail(mHomeId)
                }
            }
        }
    }

    // LOADING and PENDING both show the shimmer. ERROR shows the retry text and icon. SUCCESS
    // shows only the manage-threats button.
    override fun setThreatDetailsStatus(status: StreamData.Status) {
        when (status) {
            StreamData.Status.LOADING, StreamData.Status.PENDING -> {
                btn_manage_threats.visibility = View.GONE
                tv_threat_details_retry.visibility = View.GONE
                shimmer_threat_details.visibility = View.VISIBLE
                iv_threat_details.visibility = View.GONE
            }
            StreamData.Status.ERROR -> {
                btn_manage_threats.visibility = View.GONE
                tv_threat_details_retry.visibility = View.VISIBLE
                shimmer_threat_details.visibility = View.GONE
                iv_threat_details.visibility = View.VISIBLE
                // This retry reloads only the threat details, and only when there is a home id.
                tv_threat_details_retry.setOnClickListener {
                    setThreatDetailsStatus(StreamData.Status.LOADING)
                    mHomeId?.let { mPresenter.loadThreatDetails(it) }
                }
            }
            StreamData.Status.SUCCESS -> {
                btn_manage_threats.visibility = View.VISIBLE
                tv_threat_details_retry.visibility = View.GONE
                shimmer_threat_details.visibility = View.GONE
                iv_threat_details.visibility = View.GONE
            }
        }
    }

    // A negative count is ignored and leaves the previous subtitle in place.
    override fun setSafeSurfingDevicesCount(count: Int) {
        if (count >= 0) {
            tv_safe_surfing_subtitle.text =
                mLanguageService.t(R.string.safeSurfingSubtitleCount, count)
        }
    }

    // Hides the status text in both cases; passing false brings back the shimmer rather than the
    // text.
    private fun setInternetErrorState(isInternetError: Boolean) {
        image_dot.visibility = if (isInternetError) View.GONE else View.VISIBLE
        image_internet_error.visibility = if (isInternetError) View.VISIBLE else View.GONE
        shimmer_internet_status.visibility = if (isInternetError) View.GONE else View.VISIBLE
        text_internet_status.visibility = View.GONE
        text_internet_retry.visibility = if (isInternetError) View.VISIBLE else View.GONE

        if (isInternetError) {
            val loadingColor = R.color.loadingColor
            if (loadingColor != 0) {
                image_dot.setColorFilter(ColorResolver.getColor(image_dot.context, loadingColor), PorterDuff.Mode.SRC_IN)
            } else {
                image_dot.setColorFilter(null)
            }
            text_internet_big_status.text =
                mLanguageService.t(R.string.internetStatusPlaceholder)

            // handling the click of the retry button
            if (mHomeId != null) {
                // Asks the presenter to refresh the status before it reloads the home detail.
                text_internet_retry.setOnClickListener {
                    setInternetErrorState(false)
                    mPresenter.refreshStatus()
                    mPresenter.loadHomeDetail(mHomeId)
                }
            }
        }
    }

    // A true argument shows the Wi-Fi error and retry, and false brings back the shimmer. The
    // share button is hidden either way.
    private fun setShareWifiErrorState(isMesh: Boolean) {
        image_share_wifi_error.visibility = if (isMesh) View.VISIBLE else View.GONE
        shimmer_share_wifi.visibility = if (isMesh) View.GONE else View.VISIBLE
        shareWifi.visibility = View.GONE
        text_share_wifi_retry.visibility = if (isMesh) View.VISIBLE else View.GONE

        if (isMesh) {
            hgw_name.text = mLanguageService.t(R.string.hgwNameLoading)

            // handling the click of the retry button
            if (mHomeId != null) {
                text_share_wifi_retry.setOnClickListener {
                    setShareWifiErrorState(false)
                    mPresenter.refreshStatus()
                    mPresenter.loadHomeDetail(mHomeId)
                }
            }
        }
    }

    // Throws if refreshView has not yet stored a home response.
    override fun getHomeResponse(): HgwHomeResponse = homeResponse!!

    // Passing null sends updateInternetStatus to its fallback branch, which shows progress and
    // sets the state to 1. clearInternetState below does exactly the same.
    override fun clearInternetStatus() {
        updateInternetStatus(null)
    }

    override fun setInternetPaused() {
        updateInternetStatus(HgwStatus.PAUSED)
    }

    override fun setInternetConnected() {
        updateInternetStatus(HgwStatus.CONNECTED)
    }

    override fun clearInternetState() {
        updateInternetStatus(null)
    }

    // These four fields are filled by the inject call in init before any other member uses them.
    @Inject
    lateinit var mBuilder: HgwComponent

    @Inject
    lateinit var mHgwDataManager: CapabilityMapper

    @Inject
    lateinit var mHgwDashboardDisplayManager: IHgwDashboardDisplayManager

    @Inject
    lateinit var mLanguageService: LanguageService

    lateinit var mPresenter: FixedInternetHgwContract.Presenter

    // A null presenter throws here, because of the double bang.
    override fun setPresenter(presenter: FixedInternetHgwContract.Presenter?) {
        this.mPresenter = presenter!!
    }

    // Only stores the detail; the cards change on the next refreshView. When the security report
    // is permitted, it also starts a threat-details load.
    override fun setHomeDetailResponse(homeDetailResponse: HgwHomeDetailResponse?) {
        this.updatedHomeDetailResponse = homeDetailResponse
        this.mHomeId?.let {
            val canViewSecurityReport: Boolean =
                mHgwDashboardDisplayManager.canViewSecurityReport(it)
            if (canViewSecurityReport) {
                mPresenter.loadThreatDetails(it)
            }
        }
    }

    // Prefers the newest detail and falls back to the constructor one.
    override fun getHomeDetailResponse(): HgwHomeDetailResponse? = updatedHomeDetailResponse ?: homeDetailResponse

    // A total of 0 shows the empty text; any other total is passed to the count format.
    override fun setThreatDetails(threatDetail: ThreatDetail) {
        this.threatDetail = threatDetail
        val count = threatDetail.totalThreats
        tv_threat_details_subtitle.visibility = View.VISIBLE
        tv_threat_details_subtitle.text = if (count == 0) {
            mLanguageService.t(R.string.threatDetailsEmpty)
        } else {
            mLanguageService.t(R.string.threatDetailsCount, count)
        }
    }

    override fun getViewContext(): Context = context

    override fun getAnalyticsMapForTracking(): HashMap<String, String> = mAnalyticsMap

    override fun bindToLifecycle(observable: Observable<LifecycleEvent>) {
        mPresenter.bindToLifecycle(observable)
    }

    // Confirming calls confirmPauseInternet. The neutral whitelist button is added only when there
    // is a home id and rule whitelisting is permitted for it.
    override fun showPauseDialog() {
        AppAlertDialog.Builder(viewContext).apply {
            positiveText = mLanguageService.t(R.string.pauseDialogPositive)
            positiveListener = View.OnClickListener { this@FixedInternetHgwHeaderView.mPresenter.confirmPauseInternet() }
            negativeText = mLanguageService.t(R.string.pauseDialogCancel)
            title = mLanguageService.t(R.string.pauseDialogTitle)
            if (mHomeId != null) {
                if (mHgwDashboardDisplayManager.canManageRuleWhitelist(mHomeId)) {
                    neutralText = mLanguageService.t(R.string.ruleWhitelistText)
                    neutralListener = View.OnClickListener {
                        this@FixedInternetHgwHeaderView.mPresenter.openRuleWhitelist(mHomeId)
                    }
                }
            }
            message = mLanguageService.t(R.string.pauseDialogMessage)
        }
            .build().show()
    }

    override fun getSid(): String = mSID

    override fun getAnalyticsMap(): HashMap<String, String> {
        return mAnalyticsMap
    }

    override fun getHomeIdValue(): String? {
        return mHomeId
    }
}
