/*
 * A list row that stacks a title and a value vertically and hides whichever of them has no text.
 * Each constructor sets vertical orientation and inflates the legalAppInfoItem layout into the
 * view itself, so the title and value views exist as soon as the row is built.
 */
package com.meldalio.oneapp.setting.components.legaldocumentslist.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.AppResources2
import app.resources.StringUtils2

class LegalAppInfoItemView : LinearLayout {

    /**
     * Maps view ids to views already found by findCachedViewById; only successful lookups are
     * stored.
     */
    private val viewCache = HashMap<Int, View>()

    constructor(context: Context) : super(context) {
        setOrientation(LinearLayout.VERTICAL)
        inflate(getContext(), AppResources2.layout.legalAppInfoItem, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOrientation(LinearLayout.VERTICAL)
        inflate(getContext(), AppResources2.layout.legalAppInfoItem, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOrientation(LinearLayout.VERTICAL)
        inflate(getContext(), AppResources2.layout.legalAppInfoItem, this)
    }

    /**
     * Looks the title view up on every call and hides it with GONE when StringUtils2.isNullOrEmpty
     * accepts the text, so an empty title takes no space in the vertical stack.
     */
    fun setTitle(title: CharSequence?) {
        val titleView: TextView = findViewById(AppResources2.id.titleView)
        if (StringUtils2.isNullOrEmpty(title)) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            titleView.text = title
        }
    }

    /**
     * Follows the same rule as setTitle for the value view.
     */
    fun setValue(value: CharSequence?) {
        val valueView: TextView = findViewById(AppResources2.id.valueView)
        if (StringUtils2.isNullOrEmpty(value)) {
            valueView.visibility = View.GONE
        } else {
            valueView.visibility = View.VISIBLE
            valueView.text = value
        }
    }

    /**
     * findViewById that remembers each view it found.
     */
    fun findCachedViewById(id: Int): View? {
        // A miss returns null and is not stored, so a later call for the same id searches the
        // hierarchy again.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
