/*
 * The presenter is built after injection. setView then hosts the self-care fragment under a fixed
 * tag, copying the launching intent's four extras into the fragment's arguments. Later screens
 * replace the container's content through openFragment. dismissTopFragment walks back through the
 * replacements that were put on the back stack and closes the activity once none are left.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.selfcare

import androidx.fragment.app.Fragment
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HgwSelfcareInjector
import app.resources.R
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.components.PlainScreenPresenter

/**
 * The screen of a service's home gateway self-care: it shows HgwSelfcareFragment, and the
 * screens it leads on to (the Wi-Fi security) over it in the same container.
 */
class HgwSelfcareActivity : BaseActivity<PlainScreenPresenter>() {

    override fun initPresenter() {
        (ComponentContainer.get() as HgwSelfcareInjector).inject(this)
        setPresenter(PlainScreenPresenter(this))
    }

    override fun setView() {
        setContentView(R.layout.hgw_selfcare_activity)
        // When the activity is recreated, the fragment manager restores the tagged fragment on its
        // own, so the first fragment is created only when none carries the tag. Without this
        // check, a fresh fragment would replace the restored one.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.hgw_selfcare_container, HgwSelfcareFragment.newInstance(
                            intent.getStringExtra(HgwComponent.EXTRA_SID),
                            intent.getStringExtra(HgwComponent.EXTRA_HOME_ID),
                            intent.getStringExtra(HgwComponent.EXTRA_HGW_PRODUCT_ID),
                            intent.getStringExtra(HgwComponent.EXTRA_ACTION)), FRAGMENT_TAG)
                    .commit()
        }
    }

    override fun openFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.hgw_selfcare_container, fragment)
        // Without a back stack entry, the replaced screen cannot be returned to, so dismissing
        // from the new screen finishes the activity.
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    override fun dismissTopFragment() {
        // With zero entries, what is on top is either the first fragment or a screen that replaced
        // it without an entry, so dismissing closes the whole activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        const val FRAGMENT_TAG = "HgwSelfcare"
    }
}
