/*
 * Hosts the additional-credentials flow in a single content container. After injection in
 * initPresenter, the builder builds the presenter's contract for this activity. On first creation,
 * onCreate adds the fragment that mPresenter supplies, so mPresenter must be usable once
 * super.onCreate returns. Later screens replace that fragment through openFragment. The username
 * passed in the launching intent is exposed through getUsername.
 */
package com.meldalio.oneapp.auth.components.additionalcredentials

import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.resources.AdditionalInfoContract
import app.resources.AuthBuilder
import app.resources.AuthComponentInjector
import app.resources.AuthR
import app.resources.CoreR
import app.resources.ServiceLocator
import com.meldalio.oneapp.core.base.BaseActivity
import javax.inject.Inject

class AdditionalCredentialsActivity : BaseActivity<AdditionalInfoContract.AdditionalInfoPresenter>(),
        AdditionalInfoContract.AdditionalInfoView {

    companion object {
        /**
         * Intent extra key that getUsername reads.
         */
        const val EXTRA_USER_NAME = "Param.ACCESS_RESTRICTED_USERNAME"
    }

    @Inject
    lateinit var mAuthBuilder: AuthBuilder

    override fun setView() {
        setContentView(AuthR.layout.activityAdditionalCredentials)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on API levels above M (Nougat onward) are the splash and background images swapped;
        // on M and below the layout's own drawables stay.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            findViewById<ImageView>(AuthR.id.magentaSplash).setImageResource(AuthR.drawable.magentaSplashDark)
            findViewById<ImageView>(AuthR.id.preLoginBackgroundImage).setImageResource(AuthR.drawable.preLoginBackgroundW)
        }
        // After recreation the fragment manager restores the existing fragment itself, so adding
        // again here would put a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(AuthR.id.genericContentContainer, mPresenter.getFragment())
                    .commit()
        }
    }

    override fun initPresenter() {
        (ServiceLocator.get() as AuthComponentInjector).inject(this)
        // Runs after inject so that the lateinit mAuthBuilder is set; called in the other order it
        // would throw UninitializedPropertyAccessException.
        mAuthBuilder.buildAdditionalInfoContract(this)
    }

    override fun getUsername(): String? {
        // Yields null when the activity has no intent extra under EXTRA_USER_NAME.
        return intent?.getStringExtra(EXTRA_USER_NAME)
    }

    /**
     * The replace removes the current fragment from the container, and pressing back pops it with
     * the pop animations.
     */
    override fun openFragment(fragment: Fragment, addToBackStack: Boolean) {
        // The transaction is always added to the back stack, whatever addToBackStack says
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(CoreR.anim.enter, CoreR.anim.exit, CoreR.anim.pop_enter, CoreR.anim.pop_exit)
                .replace(AuthR.id.genericContentContainer, fragment)
                .addToBackStack(null)
                .commit()
    }
}
