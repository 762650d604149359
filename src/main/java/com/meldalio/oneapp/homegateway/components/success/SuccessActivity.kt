/*
 * Shows the last setup screen, with a title, a message and a button whose tap goes to the
 * presenter. setView stores the three text views that showTexts writes to, so showTexts relies on
 * setView having run first. The presenter can read the sid and the home id from the launching
 * intent, each as an empty string when missing.
 */
package com.meldalio.oneapp.homegateway.components.success

import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.LanguageService
import app.resources.R
import app.resources.RouterSetupContract
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder

/**
 * The end of a router's setup: its home is made; it opens the home gateway.
 */
class SuccessActivity : BaseActivity<RouterSetupContract.SuccessActions>(), RouterSetupContract.SuccessView {

    /**
     * initPresenter casts this to HgwComponent, so injection must fill it with an object of that
     * type before the cast runs.
     */
    @JvmField
    var mBuilder: IHomeGatewayBuilder? = null

    @JvmField
    var languageService: LanguageService? = null

    private lateinit var title: TextView
    private lateinit var message: TextView
    private lateinit var button: TextView

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        (mBuilder as HgwComponent).attach(this)
    }

    override fun setView() {
        setContentView(R.layout.hgw_setup_success_activity)
        title = findViewById(R.id.hgw_setup_success_title)
        message = findViewById(R.id.hgw_setup_success_message)
        button = findViewById(R.id.hgw_setup_success_button)
        // The click handler is set once here, and the button's label arrives later through
        // showTexts.
        button.setOnClickListener { mPresenter.onOpenHomeGatewayClicked() }
    }

    override fun getSid(): String = intent.getStringExtra(HgwComponent.EXTRA_SID) ?: ""

    override fun getHomeId(): String = intent.getStringExtra(HgwComponent.EXTRA_HOME_ID) ?: ""

    override fun showTexts(title: CharSequence, message: CharSequence, button: CharSequence) {
        this.title.text = title
        this.message.text = message
        this.button.text = button
    }
}
