/*
 * A language row that inflates setting_language_item into itself. It shows a radio button that
 * does not take clicks and a name label that is hidden when the name is empty. Its position starts
 * at -1 until setUpItem or setPosition assigns the index in its parent list.
 */
package com.meldalio.oneapp.setting.components.language.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.AppResources2
import app.resources.StringUtils2
import com.meldalio.oneapp.core.widgets.compoundbutton.AppRadioButton

/**
 * Component to display the a Language item
 */
class LanguageItem : LinearLayout {

    @JvmField var position: Int = -1

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(null)
    }

    /**
     * The constructor that takes a name. The other constructors show no name.
     */
    constructor(context: Context, data: String) : super(context) {
        initView(data)
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    private fun initView(data: String?) {
        View.inflate(context, AppResources2.LayoutRes.setting_language_item, this)

        // With clicks turned off on the radio button, taps go to the row's click listener instead
        // of toggling the button directly.
        findViewById<AppRadioButton>(AppResources2.IdRes.radio_button).isClickable = false
        setName(data ?: "")
    }

    fun setUpItem(position: Int) {
        this.position = position
    }

    /**
     * A null or empty name hides the label.
     */
    fun setName(name: String?) {
        val dialogBody = findViewById<TextView>(AppResources2.IdRes.language_item_name)
        if (StringUtils2.isEmpty(name)) {
            dialogBody.visibility = View.GONE
        } else {
            dialogBody.visibility = View.VISIBLE
            dialogBody.text = name
        }
    }

}
