/*
 * Resumes a pending deep link once home gateway data has loaded. onCreate hands the link stored in
 * SessionVariables to the presenter's initializeHome, and the presenter then calls back
 * onHomeInitialized or startDashboard. Both callbacks write a target URI into this activity's own
 * intent, clear pendingDeeplink, dispatch the intent through the presenter and finish the
 * activity.
 */
package com.meldalio.oneapp.deeplink.homegateway

import android.net.Uri
import android.os.Bundle
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.deeplink.DeepLinkBuilder
import com.meldalio.telekomme.R
import app.resources.BaseDeepLinkBuilder
import app.resources.ComponentContainer
import app.resources.DeepLinkManager
import app.resources.HgwDeepLinkComponent
import app.resources.SessionVariables
import javax.inject.Inject

class HgwDeepLinkActivity : BaseActivity<HgwDeeplinkContract.Presenter>(),
    HgwDeeplinkContract.View {

    @Inject
    lateinit var mBuilder: BaseDeepLinkBuilder
    @Inject
    lateinit var mSessionVariables: SessionVariables

    @Inject
    lateinit var mDeepLinkManager: DeepLinkManager

    override fun setView(){
        setContentView(R.layout.activity_deeplink)
    }

    override fun initPresenter() {
        val component = ComponentContainer.get() as HgwDeepLinkComponent
        component.inject(this)
        (mBuilder as DeepLinkBuilder).injectPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_deeplink)
        val component = ComponentContainer.get() as HgwDeepLinkComponent
        component.inject(this)
        // When no link is pending, nothing is requested, and the activity stays open until
        // something else finishes it.
        if(!(mSessionVariables.pendingDeeplink.isNullOrEmpty())) {
            mPresenter.initializeHome(mSessionVariables.pendingDeeplink)
        }
    }

    override fun onStart() {
        super.onStart()
        super.setVisible(true)
    }

    override fun onHomeInitialized() {
        val targetIntent = intent
        // The pending link is read here, before it is cleared further down; clearing it first
        // would lose the target URI.
        val deeplinkData = Uri.parse(mSessionVariables.pendingDeeplink)
        // targetIntent is the same object as intent, so dispatchFrom below receives the new data.
        targetIntent.setData(deeplinkData)
        mPresenter.dispatchFrom(this,intent)
        mSessionVariables.pendingDeeplink = null
        closeActivity()
    }
    /**
     * The isFinishing check keeps finish from running again if the activity is already closing.
     */
    private fun closeActivity() {
        if (!isFinishing) {
            finish()
        }
    }

    override fun startDashboard() {
        val targetIntent = intent
        // This fixed URI replaces the pending link, so clearing pendingDeeplink before the
        // dispatch loses nothing.
        val deeplinkData = Uri.parse("telekom://dashboard")
        targetIntent.setData(deeplinkData)
        mSessionVariables.pendingDeeplink = null
        mPresenter.dispatchFrom(this,targetIntent)
        closeActivity()
    }

    override fun toolbarContentHeight(): Int = 0
}
