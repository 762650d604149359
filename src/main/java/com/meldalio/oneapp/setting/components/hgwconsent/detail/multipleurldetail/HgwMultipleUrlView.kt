/*
 * Builds one link button per non-null URL and adds it to the inflated link container. Each button
 * sends its URL to the presenter when tapped. The constructor runs injection first, then
 * inflation, then presenter creation, then link setup. mPresenter is only assigned through
 * setPresenter.
 */
package com.meldalio.oneapp.setting.components.hgwconsent.detail.multipleurldetail

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.meldalio.oneapp.core.widgets.AppButton
import app.resources.AppResources2.ConsentStrings
import app.resources.AppResources2.LayoutIds
import app.resources.AppResources2.StyleIds
import app.resources.AppResources2.ViewIds
import app.resources.ComponentContainer
import common.HgwMultipleUrlContract
import javax.inject.Inject
import app.resources.LanguageService
import app.resources.ConsentIntentFactory
import app.resources.SettingNavigator
import app.resources.SettingsViewInjector
import java.util.HashMap

class HgwMultipleUrlView(
    context: Context,
    private val urls: List<String>,
    private val linkTitles: List<String>
) : LinearLayout(context), HgwMultipleUrlContract.View {

    @Inject
    lateinit var mBuilder: SettingNavigator

    @Inject
    lateinit var mLanguageService: LanguageService

    lateinit var mPresenter: HgwMultipleUrlContract.Presenter

    // Declared before init, which looks views up through it: a property below init is not yet set
    // while init runs.
    private val viewCache: HashMap<Int, View> by lazy {
        hashMapOf<Int, View>()
    }

    init {
        (ComponentContainer.get() as SettingsViewInjector).injectHgwMultipleUrl(this)
        inflate(context, LayoutIds.multipleUrl, this)
        (mBuilder as ConsentIntentFactory).createHgwMultipleUrlPresenter(this)
        // This runs after inflate because the buttons are added to the inflated link container.
        setUpLinks(urls, linkTitles)
    }

    fun setUpLinks(urls: List<String?>, linkTitles: List<String?>) {
        // URLs and titles are paired by index, so linkTitles must be at least as long as any index
        // holding a non-null URL. For example, urls [a, null, c] with titles [x, y, null] give
        // button "x" for a and a default-titled button for c.
        for ((i, url) in urls.withIndex()) {
            url?.let {
                val linkButton = AppButton(context, StyleIds.linkButton).apply {
                    setOnClickListener { mPresenter.openUrl(url) }

                    text = if (linkTitles[i] != null) {
                        linkTitles[i]
                    } else {
                        mLanguageService.getString(ConsentStrings.defaultLinkTitle)
                    }

                    // Each button sizes itself to its own text.
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
                findCachedView<LinearLayout>(ViewIds.linkContainer).addView(linkButton)
            }
        }
    }

    override fun getViewContext(): Context = context
    override fun setPresenter(presenter: HgwMultipleUrlContract.Presenter?) {
        // A null presenter throws here rather than failing later on a tap.
        mPresenter = presenter!!
    }

    private fun <T : View> findCachedView(static: Int): T {
        // The first lookup of an id is cached. Later calls return the same view without searching
        // again.
        return viewCache.getOrPut(static) {
            findViewById(static)
        } as T
    }
}
