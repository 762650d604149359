/*
 * Hosts the router setup's steps in a single fragment container and answers the presenter's
 * questions about what that container currently holds. initPresenter injects the component and
 * then attaches the activity to it. The back key goes to the presenter first, and the default back
 * handling runs only when the presenter declines it.
 */
package com.meldalio.oneapp.homegateway.components.onboarding

import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.R
import app.resources.RouterSetupContract
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.homegateway.components.onboarding.components.setupinterrupted.SetupInterruptedFragment
import javax.inject.Inject

/**
 * The first-time setup of a service's home gateway (router). Its steps take turns in one
 * container; it starts on joining the router's Wi-Fi.
 */
class OnboardingActivity : BaseActivity<RouterSetupContract.Presenter>(), RouterSetupContract.View {

    @Inject
    lateinit var mBuilder: HgwComponent

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // mBuilder is filled by the injection on the line above, so attach must come after it or
        // the lateinit property throws.
        mBuilder.attach(this)
    }

    override fun setView() {
        setContentView(R.layout.hgw_onboarding_activity)
    }

    /**
     * True once any fragment is in the container and false before the first step is added,
     * whatever type that fragment is.
     */
    override fun hasStep(): Boolean = supportFragmentManager.findFragmentById(R.id.hgw_onboarding_container) != null

    override fun isInterruptedShown(): Boolean =
            supportFragmentManager.findFragmentById(R.id.hgw_onboarding_container) is SetupInterruptedFragment

    override fun onBackPressed() {
        // A true result means the presenter handled back itself; only false falls through to the
        // default behaviour.
        if (!mPresenter.onBackPressed()) {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Intent extra key that ConnectRouterWifiFragment.getProductName reads from this
         * activity's intent, where a missing extra becomes an empty string.
         */
        const val EXTRA_PRODUCT_NAME = "Param.ProductName"
    }
}
