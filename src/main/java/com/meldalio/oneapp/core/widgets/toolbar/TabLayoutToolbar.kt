/*
 * Extends AppToolbar with a layout that carries an AppTabLayout. setView inflates that layout and
 * picks the background the same way as the service details toolbar: brand first, then the seasonal
 * flag, then the default. Each constructor sets the expanded tab height once the superclass
 * constructor returns, and hideTabs later removes the tab strip and switches to the plain toolbar
 * height. Tabs come either from a list of fixed titles or from a ViewPager.
 */
package com.meldalio.oneapp.core.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.resources.ColorResolver
import app.resources.ComponentContainer
import app.resources.CoreComponent
import app.resources.Resources2
import com.meldalio.oneapp.core.widgets.AppTabLayout

open class TabLayoutToolbar : AppToolbar {

    constructor (context: Context) : super(context) {
        setToolbarHeight(Resources2.DimenRes.tabToolbarHeightExpanded)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setToolbarHeight(Resources2.DimenRes.tabToolbarHeightExpanded)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setToolbarHeight(Resources2.DimenRes.tabToolbarHeightExpanded)
    }

    override fun setView() {
        Toolbar.inflate(context, Resources2.LayoutRes.tabLayoutToolbar, this)
        // A null environment falls through to the seasonal or default background.
        if (getEnvironment()?.brandName == "HEYAH") {
            background = ColorResolver.getDrawable(context, Resources2.DrawableRes.brandBackground)
        }
        else {
            val globalSettingsProvider = (ComponentContainer.get() as CoreComponent).globalSettingsProvider
            if (globalSettingsProvider.globalSettings.enableChristmasTheme()) {
                background = ColorResolver.getDrawable(context, Resources2.DrawableRes.christmasBackground)
            }
            else {
                background = ColorResolver.getDrawable(context, Resources2.DrawableRes.defaultBackground)
            }
        }
    }

    /**
     * Appends without clearing. The select flag is true only while the layout is empty, so titles
     * A and B on a fresh layout add A selected and B unselected; a second call adds more tabs
     * after them.
     */
    fun setUpDummyTabs(titles: List<String>) {
        with(findViewById<AppTabLayout>(Resources2.IdRes.tabLayout)) {
            titles.forEach {
                addTab(this@TabLayoutToolbar.findViewById<AppTabLayout>(Resources2.IdRes.tabLayout).newTab().setText(it), tabCount == 0)
            }
        }
    }

    /**
     * Existing tabs, such as those from setUpDummyTabs, are removed before linking the pager,
     * which then supplies the tabs.
     */
    fun setUpTabs(viewPager: ViewPager) {
        if(findViewById<AppTabLayout>(Resources2.IdRes.tabLayout).tabCount > 0){
            findViewById<AppTabLayout>(Resources2.IdRes.tabLayout).removeAllTabs()
        }
        findViewById<AppTabLayout>(Resources2.IdRes.tabLayout).setupWithViewPager(viewPager)
    }

    /**
     * GONE takes the tab strip out of layout, so the height drops from the expanded value to the
     * standard toolbar dimension and requestLayout applies it.
     */
    fun hideTabs() {
        findViewById<AppTabLayout>(Resources2.IdRes.tabLayout).visibility = View.GONE
        setToolbarHeight(Resources2.DimenRes.toolbarHeight)
        requestLayout()
    }
}
