/*
 * A debug card row that inflates its own layout and gets the app environment injected during
 * construction. bindItem shows the given text in the description view, or hides that view when the
 * text is empty. It then sets the icon, choosing between two drawables by comparing the
 * environment's brand with a fixed brand name.
 */
package com.meldalio.oneapp.setting.components.settingsandprofile.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.AppEnvironment
import app.resources.AppResources2
import app.resources.Bindable
import app.resources.BaseItem
import app.resources.ColorResolver
import app.resources.ComponentContainer
import javax.inject.Inject
import app.resources.SettingsViewInjector
import app.resources.StringUtils2

class SettingsLandingDebugCardItemView : LinearLayout, Bindable {

    @Inject
    lateinit var mEnvironment: AppEnvironment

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
        View.inflate(context, AppResources2.LayoutIds.debugCardItem, this)
        val viewInjector = ComponentContainer.get() as SettingsViewInjector
        viewInjector.injectSettingsLandingDebugCard(this)
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun getItemType(): Int = 0

    override fun setItemListener(o: BaseItem.ItemState?) {

    }

    /**
     * A null item skips the text step only; the icon below is set on every call, and a
     * non-CharSequence item throws ClassCastException.
     */
    override fun bindItem(item: Any?) {
        val data = item as CharSequence?

        if (data != null) {
            val valueText = findViewById<TextView>(AppResources2.ViewIds.description)
            if (StringUtils2.isEmpty(data)) {
                valueText.visibility = View.GONE
            } else {
                valueText.visibility = View.VISIBLE
                valueText.text = data
            }
        }
        // The icon depends on the brand the app environment is configured for
        val isAlternateBrand = mEnvironment.brand == "HEYAH"

        val icon = findViewById<ImageView>(AppResources2.ViewIds.icon)
        // The comparison is exact, case-sensitive string equality, so any other brand value,
        // including a different casing, gets the default icon.
        icon.setImageDrawable(ColorResolver.getDrawable(context, if (isAlternateBrand) AppResources2.DrawableIds.alternateBrandIcon else AppResources2.DrawableIds.defaultIcon))
    }
}
