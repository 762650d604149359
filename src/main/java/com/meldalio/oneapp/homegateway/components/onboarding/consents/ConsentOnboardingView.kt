/*
 * Hosts the consent onboarding flow as a layout whose fragment container shows one onboarding
 * fragment at a time, swapped in through the hosting BaseActivity's fragment manager. Construction
 * injects dependencies, inflates the layout and hands the view to mBuilder.bindView. The presenter
 * then drives the screen through showFragment, clearFragments and the id getters. When a
 * ConsentLinksFragment is shown, the view fills it with the title, text and links from
 * activationConsent and gives it the same presenter. The back stack is popped one entry at a time
 * by clearFragments and emptied when the view leaves the window.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.consents

import android.content.Context
import android.widget.LinearLayout
import app.resources.ComponentContainer
import app.resources.ConsentLinksFragment
import app.resources.ConsentOnboardingContract
import app.resources.CoreR
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.HomeGatewayR
import app.resources.LanguageService
import app.resources.LifecycleAwareView
import app.resources.LifecycleEvent
import io.reactivex.Observable
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import javax.inject.Inject

/**
 * The view context must be a BaseActivity, because every fragment operation below casts it to one.
 * mAnalyticsData may be null and is passed on unchanged.
 */
class ConsentOnboardingView(context: Context, private val mHomeId : String, private val mProductId : String, private val activationConsent : ConsentResponse, private val mAnalyticsData : HashMap<String, String>?) : 
	LinearLayout(context), ConsentOnboardingContract.View, LifecycleAwareView {

    /**
     * Set only through setPresenter; bindToLifecycle and showing a ConsentLinksFragment throw if
     * it has not been set yet.
     */
    lateinit var mPresenter : ConsentOnboardingContract.Presenter

    @Inject
    lateinit var mLanguageService : LanguageService
    @Inject
    lateinit var mBuilder : HgwComponent

    /**
     * Injection has to come first, since mBuilder and mLanguageService are lateinit and bindView
     * would fail without them.
     */
    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, HomeGatewayR.layout.view_consent_onboarding, this)
        mBuilder.bindView(this)
    }

    /**
     * Any open bottom sheet is closed, then the fragment replaces the container's content and the
     * change goes on the back stack. A null fragment throws at the non-null assertions.
     */
    override fun showFragment(fragment : OnboardingBaseFragment?, animated : Boolean) {
        (viewContext as BaseActivity<*>).dismissBottomSheet()
        val manager = (viewContext as BaseActivity<*>).supportFragmentManager
        val transaction = manager.beginTransaction()
        if (!animated) {
            // Zero resource ids mean no enter, exit or pop animation.
            transaction.setCustomAnimations(0, 0, 0, 0).addToBackStack(null).replace(
                    HomeGatewayR.id.fragment_container, fragment!!, "SetupFragmentTag").commit()
        }
        else {
            transaction.setCustomAnimations(CoreR.anim.enter, CoreR.anim.exit, CoreR.anim.pop_enter, CoreR.anim.pop_exit).addToBackStack(null).replace(
                    HomeGatewayR.id.fragment_container, fragment!!, "SetupFragmentTag").commit()
        }
        if (fragment is ConsentLinksFragment) {
            (fragment).pageTitle = activationConsent.consentDetail.consentTitle
            (fragment).sourceKey = activationConsent.consentDetail.text
            val urls = ArrayList<String>()
            val titles = ArrayList<String>()
            // A null links list leaves both lists empty. Otherwise titles[i] and urls[i] come from
            // the same link, so the fragment can pair them by index.
            val links = activationConsent.consentDetail.links
            if (links != null) {
                for (link in links)
                {
                    urls.add(link.url)
                    titles.add(link.title)
                }
            }
            fragment.linkTitles = titles
            fragment.linkUrls = urls
            fragment.presenter = mPresenter
        }
    }

    override fun bindToLifecycle(lifecycle : Observable<LifecycleEvent>) {
        mPresenter.bindToLifecycle(lifecycle)
    }

    override fun getProductId() : String {
        return mProductId
    }

    override fun getAnalyticsData() : HashMap<String, String>? {
        return mAnalyticsData
    }

    /**
     * Pops only the top entry, and popBackStack runs it asynchronously.
     */
    override fun clearFragments() {
        val manager = (viewContext as BaseActivity<*>).supportFragmentManager
        val entries = manager.backStackEntryCount
        if (entries > 0) {
            manager.popBackStack()
        }
    }

    override fun getHomeId() : String {
        return mHomeId
    }

    override fun getViewContext() : Context {
        return context
    }

    override fun setPresenter(presenter : ConsentOnboardingContract.Presenter?) {
        // A null presenter throws here.
        this.mPresenter = presenter!!
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val manager = (viewContext as BaseActivity<*>).supportFragmentManager
        // The count is read before the loop, so the loop pops at most that many times; for
        // example, 3 entries give 3 calls.
        val entries = manager.backStackEntryCount
        // Pop every entry that is still on the back stack, ignoring failures
        if (entries > 0) {  
            var count = 1
            while (count <= entries) {
                try {
                    // popBackStackImmediate runs synchronously, so each pass sees the stack left
                    // by the pass before.
                    manager.popBackStackImmediate()
                }
                catch (ignored : Exception) {
                }
                ++count
            }
        }
    }
}
