/*
 * Lays out a centred horizontal row of three or five image buttons showing smiley drawables and
 * limits the row's width. On a tap it marks that button selected and reports a 1-based score.
 * Every constructor calls setupFromTypes, but only the constructor taking RatingTypes sets the
 * type, so the other constructors produce an empty row.
 */
package com.meldalio.oneapp.core.inappdialogs.rating.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import app.resources.RatingListener
import app.resources.Resources2
import com.meldalio.oneapp.core.inappdialogs.rating.entity.RatingTypes
import com.meldalio.oneapp.core.utils.layouts.MaxWidthLinearLayout

/**
 * Smiley based rating.
 */
class Smiley : MaxWidthLinearLayout {

    private var ratingTypes: RatingTypes? = null
    private var listener: RatingListener? = null

    @Suppress("UNUSED")
    constructor(context: Context) : super(context) {
        setupFromTypes()
    }

    @Suppress("UNUSED")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupFromTypes()
    }

    @Suppress("UNUSED")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupFromTypes()
    }

    constructor(context: Context, types: RatingTypes, listener: RatingListener) : super(context) {
        this.ratingTypes = types
        this.listener = listener
        setupFromTypes()
    }

    private fun setupFromTypes() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        ratingTypes?.let {
            when (it) {
                RatingTypes.SMILEY_3 -> addSmileyButtons(3)
                RatingTypes.SMILEY_5 -> addSmileyButtons(5)
            }
        }
    }

    private fun addSmileyButtons(count: Int) {
        // Five buttons get a 300 dp cap and any other count gets 252 dp, converted to pixels with
        // the system display density.
        if (count == 5) {
            setMMaxWidth((300.0f * Resources.getSystem().displayMetrics.density).toInt())
        } else {
            setMMaxWidth((252.0f * Resources.getSystem().displayMetrics.density).toInt())
        }
        requestLayout()

        for (i in 0 until count) {
            val image = ImageButton(context)
            image.background = null
            // Equal weights split the row's width evenly among the buttons.
            image.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).also { it.weight = 1.0f }

            // Three buttons use drawables 1 to 3 and five buttons use 0 to 4. An index outside 0
            // to 4 leaves the button without an image.
            val resource = getSmileyResource(if (count == 5) i else i + 1)
            if (resource != null) {
                image.setImageResource(resource)
            }

            image.setOnClickListener {
                // Selection uses the 0-based index, while the listener gets i + 1, so reported
                // scores run from 1 to count.
                selectButton(this, i)
                (listener)?.onRatingSelected(i + 1)
            }

            addView(image)
        }

    }

    companion object {

        private fun getSmileyResource(i: Int): Int? {
            when (i) {
                0 -> return Resources2.DrawableRes.smiley0
                1 -> return Resources2.DrawableRes.smiley1
                2 -> return Resources2.DrawableRes.smiley2
                3 -> return Resources2.DrawableRes.smiley3
                4 -> return Resources2.DrawableRes.smiley4
                else -> return null
            }
        }

        /**
         * Sets isSelected on the ImageButton at index i and clears it on every other ImageButton
         * child. Children of other types are left untouched.
         */
        private fun selectButton(smiley: Smiley, i: Int) {
            for (j in 0 until smiley.childCount) {
                if (smiley.getChildAt(j) is ImageButton) {
                    val child: ImageButton = smiley.getChildAt(j) as ImageButton
                    child.isSelected = j == i
                }
            }
        }
    }
}
