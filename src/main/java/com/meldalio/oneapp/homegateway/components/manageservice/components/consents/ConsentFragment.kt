/*
 * Shows consent items in a bottom sheet and lets the user accept all of them or only the checked
 * ones. initPresenter injects dependencies and then builds the presenter. The getters expose the
 * product id, home id, asset, analytics data and consent response stored in the fragment
 * arguments. addConsentItem appends item views, and isConsentChecked and selectAllConsents address
 * them by position. A button click puts that button in a loading state, disables the other one and
 * hands off to the presenter; updateButtonLabels later ends the loading state. Alerts from the
 * shared manager reach this screen only while it is resumed.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.consents

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView

import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.homegateway.components.manageservice.components.consents.components.HgwOnboardingConsentItemView
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

import app.resources.AlertContainerDisplay
import app.resources.AlertDisplay
import app.resources.AlertManager
import app.resources.BaseMvpFragment as BaseFragment
import common.ConsentContract
import app.resources.HgwConsentPresenter as ConsentPresenter
import common.HomeGatewayBuilder
import app.resources.HomeGatewayComponent
import javax.inject.Inject
import common.R
import app.resources.ServiceLocator

@SuppressLint("ViewConstructor")
class ConsentFragment : BaseFragment<ConsentContract.Presenter>(), ConsentContract.ConsentView {

    @Inject
    lateinit var mAlertManager: AlertManager

    @Inject
    lateinit var mBuilder: HomeGatewayBuilder

    private var alertView: AlertDisplay? = null

    override fun onCreateView(infinity: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        return infinity.inflate(R.layout.hgw_fragment_consent, viewGroup, false)
    }

    public override fun initPresenter() {
        (ServiceLocator.get() as HomeGatewayComponent).inject(this)
        // This must follow inject, because mBuilder is lateinit and throws if read before
        // injection.
        mBuilder.buildConsentPresenter(this)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getViewById(R.id.footer_card) as LinearLayout).viewTreeObserver.addOnGlobalLayoutListener({
            // This listener is never removed, so it runs on every layout pass. It gives the scroll
            // container a fixed top margin and a bottom margin equal to the footer card's current
            // height. For example, a 200 px footer leaves 200 px below the list so the last item
            // is not hidden.
            val paddingTop = resources.getDimension(R.dimen.consent_content_top_margin).toInt()
            val footerHeight = (getViewById(R.id.footer_card) as LinearLayout).height
            val layoutParamsList = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParamsList.topMargin = paddingTop
            layoutParamsList.bottomMargin = footerHeight
            // Equal params set again would lay the screen out again, without end.
            if ((getViewById(R.id.scroll_container) as NestedScrollView).layoutParams.let { it !is FrameLayout.LayoutParams || it.topMargin != paddingTop || it.bottomMargin != footerHeight || it.width != layoutParamsList.width || it.height != layoutParamsList.height })
            (getViewById(R.id.scroll_container) as NestedScrollView).layoutParams = layoutParamsList
        })
        (getViewById(R.id.accept_all) as AppButton).setOnClickListener {
            // Every checkbox is ticked before the presenter is called, so the checked states match
            // "accept all".
            selectAllConsents()
            (getViewById(R.id.accept_all) as AppButton).setLoading(true)
            (getViewById(R.id.accept_selected) as AppButton).setEnabled(false)
            mPresenter.onAcceptClicked()
            mPresenter.acceptAll()
        }
        (getViewById(R.id.accept_selected) as AppButton).setOnClickListener {
            (getViewById(R.id.accept_selected) as AppButton).setLoading(true)
            (getViewById(R.id.accept_all) as AppButton).setEnabled(false)
            mPresenter.onAcceptClicked()
            mPresenter.acceptSelected()
        }
    }

    public override fun onResume() {
        super.onResume()
        // A new display wraps the alert container on each resume, and it is detached and dropped
        // on pause.
        alertView = AlertContainerDisplay(getViewById(R.id.alert_container) as AlertContainerView)
        mAlertManager.attachDisplay(alertView)
    }

    public override fun onPause() {
        super.onPause()
        mAlertManager.detachDisplay(alertView)
        alertView = null
    }

    // Uses the navigation listener held by the base fragment
    override fun setNavigationClickListener(clickListener: View.OnClickListener) {
        (getViewById(R.id.toolbar) as AppFullBottomSheetToolbar).setNavigationOnClickListener(closeClickListener)
    }

    override val analyticsData: HashMap<String, String>
        get() {
            // Returns a shallow copy, so callers can change the map without touching the one in
            // the arguments. A missing extra makes the cast throw.
            return (arguments?.getSerializable("EXTRA_ANALYTICS_DATA") as HashMap<String, String>).clone() as HashMap<String, String>
        }

    override val productId: String
        get() {
            // Required: !! throws when the id or the arguments are missing, unlike homeId, which
            // may be null.
            return arguments?.getString("EXTRA_PRODUCT_ID")!!
        }

    override val homeId: String?
        get() {
            return arguments?.getString("EXTRA_HOME_ID")
        }

    override val asset: IManageableAsset
        get() {
            // The cast is to a non-null type, so a missing asset throws.
            return arguments?.getSerializable("EXTRA_ASSET") as IManageableAsset
        }

    override fun addConsentItem(consentItemView: HgwOnboardingConsentItemView, view: ViewGroup) {
        // Throws ClassCastException unless the presenter is a ConsentPresenter. Items are appended
        // in call order, which fixes the index each one has for isConsentChecked and
        // selectAllConsents.
        consentItemView.setPresenter(mPresenter as ConsentPresenter)
        consentItemView.setMultipleUrlView(view)
        (getViewById(R.id.container) as LinearLayout).addView(consentItemView)
    }

    override val consentResponse: ConsentListResponse?
        get() {
            return arguments?.getSerializable("EXTRA_CONSENT_RESPONSE") as ConsentListResponse?
        }

    override fun triggerNavigationClick() {
        // Does nothing when no close listener is set; the listener receives a null view.
        closeClickListener?.onClick(null)
    }

    override fun showConfirmDialog(confirmAction: Runnable) {
        // The alert's text and action label come from mLanguageService, and its action runs
        // confirmAction.
        mAlertManager.showAlert(mLanguageService.getString(R.string.consent_alert_text), mLanguageService.getString(R.string.consent_alert_action), Runnable { confirmAction.run() })
    }

    override fun setAcceptSelectedEnabled(enabled: Boolean) {
        (getViewById(R.id.accept_selected) as AppButton).isEnabled = enabled
    }

    override fun isConsentChecked(index: Int, inverse: Boolean): Boolean {
        val view = (getViewById(R.id.container) as LinearLayout).getChildAt(index)
        // The result is the checked state XOR inverse: a checked box yields true when inverse is
        // false and false when it is true, so inverse asks whether the box is unchecked. The child
        // must be an item view, and an index past the last child makes the cast fail.
        return ((view as HgwOnboardingConsentItemView).findCachedViewById(R.id.checkbox) as AppCheckbox).checkedState != inverse
    }

    /**
     * Ends the loading state of both buttons and re-enables "accept all". The enabled state of
     * "accept selected" is left to setAcceptSelectedEnabled.
     */
    override fun updateButtonLabels() {
        (getViewById(R.id.accept_selected) as AppButton).setLoading(false)
        (getViewById(R.id.accept_all) as AppButton).setLoading(false)
        (getViewById(R.id.accept_selected) as AppButton).text = mLanguageService.getString(R.string.consent_accept_selected)
        (getViewById(R.id.accept_all) as AppButton).text = mLanguageService.getString(R.string.consent_accept_all)
        (getViewById(R.id.accept_all) as AppButton).setEnabled(true)
    }

    private fun selectAllConsents() {
        // Every child of the container is cast to an item view, so any other child type throws.
        val itemsCount = (getViewById(R.id.container) as LinearLayout).childCount
        for (index in 0 until itemsCount) {
            val view = (getViewById(R.id.container) as LinearLayout).getChildAt(index)
            ((view as HgwOnboardingConsentItemView).findCachedViewById(R.id.checkbox) as AppCheckbox).setChecked(true)
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache stops views from the destroyed hierarchy from being returned.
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
            val rootView = getView() ?: return null
            // An id that is not found is cached as null and searched again next time. With no root
            // view, this returns null without caching anything.
            view = rootView.findViewById<View>(id)
            viewCacheHolder!![id] = view
        }
        return view
    }

    override fun clearViewCache() {
        viewCacheHolder?.clear()
    }
}
