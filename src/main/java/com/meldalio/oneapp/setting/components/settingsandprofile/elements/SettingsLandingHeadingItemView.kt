/*
 * A heading row that only inflates its layout and needs no injection; bindItem hands the item,
 * taken as a CharSequence, to TextBinder together with the title view.
 */
package com.meldalio.oneapp.setting.components.settingsandprofile.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.AppResources2
import app.resources.Bindable
import app.resources.BaseItem
import app.resources.TextBinder

class SettingsLandingHeadingItemView : LinearLayout, Bindable {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        View.inflate(context, AppResources2.LayoutIds.headingItem, this)
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun getItemType(): Int = 0

    override fun setItemListener(o: BaseItem.ItemState?) {

    }

    /**
     * A non-CharSequence item throws ClassCastException here, while null is passed on to
     * TextBinder unchanged.
     */
    override fun bindItem(item: Any?) {
        val title = item as CharSequence?
        TextBinder.setText(findViewById<TextView>(AppResources2.ViewIds.title), title)
    }
}
