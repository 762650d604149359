/*
 * A full-width View whose color comes from the chat_divider resource through ColorResolver, sized
 * for a LinearLayout parent.
 */
package com.meldalio.oneapp.core.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import app.resources.ColorResolver
import app.resources.R

/** A thin line between the rows of a list. */
class AppDivider(context: Context) : View(context) {
    init {
        // The height is 1dp rounded to pixels but never below 1: a density of 2.625 gives 3 px,
        // and a density of 0.75 gives 1 px.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (context.resources.displayMetrics.density + 0.5f).toInt()))
        setBackgroundColor(ColorResolver.resolve(context, R.color.chat_divider))
    }
}
