package com.meldalio.oneapp.setting.components.theme.element

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.resources.AppResources2
import app.resources.ThemeType

/**
 * One row of the theme screen: a radio button with the theme's title and description, in a
 * clickable mask, and a divider below. It remembers the theme it shows.
 */
class ThemeViewItem : LinearLayout {

    var theme: ThemeType? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        inflate(context, AppResources2.LayoutIds.themeViewItem, this)
    }
}
