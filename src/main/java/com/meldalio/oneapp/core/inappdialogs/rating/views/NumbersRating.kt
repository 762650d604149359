/*
 * Builds a row of tappable score numbers from a Rating's minimum to its maximum, with hint texts
 * at both ends, and highlights the number that was tapped. Every constructor reaches bindRating,
 * either directly or through initialize, and bindRating inflates the layout and creates one item
 * per score. Each item's click handler calls selectNumber, which restyles all items by their
 * position in the container and then reports the score to the listener. View lookups go through
 * getCachedView, so repeated lookups of the same id reuse the first result.
 */
package com.meldalio.oneapp.core.inappdialogs.rating.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ColorResolver
import app.resources.Resources2
import app.resources.RatingListener
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Rating
import com.meldalio.oneapp.core.utils.layouts.MaxWidthLinearLayout

/**
 * Number-based rating.
 */
class NumbersRating : FrameLayout {

    /**
     * Map from view id to the view found under this layout. It is created on the first lookup and
     * filled one id at a time.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var listener: RatingListener? = null

    /**
     * Kotlin's getOrPut treats a stored null as absent, so an id that found no view is searched
     * again on the next call.
     */
    private fun getCachedView(id: Int): View? {
        return (viewCache ?: HashMap<Int, View?>().also { viewCache = it } as HashMap<Int, View?>)
            .getOrPut(id) { findViewById(id) }
    }

    /**
     * The layout-inflation constructors have no Rating, so they only inflate the base numbers
     * layout and add no items.
     */
    @Suppress("UNUSED")
    constructor(context: Context) : super(context) {
        initialize(this)
    }

    @Suppress("UNUSED")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(this)
    }

    @Suppress("UNUSED")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(this)
    }

    /**
     * This constructor skips initialize. It stores the listener that selectNumber reports to and
     * binds the given rating.
     */
    constructor(context: Context, rating: Rating?, listener: RatingListener) : super(context) {
        this.listener = listener
        bindRating(rating)
    }

    private fun bindRating(rating: Rating?) {
        View.inflate(context, Resources2.LayoutRes.ratingNumbers, this)
        // Nothing beyond the base layout is added when the rating is null or when either bound is
        // missing.
        if (rating != null) {
            val scoreMin: Int? = rating.scoreMin
            val scoreMax: Int? = rating.scoreMax
            if (scoreMin != null && scoreMax != null) {
                // Caps the width at 27 dp per score, scaled by the system display density. For
                // example, scores 1 to 5 at density 2.0 give 5 × 27 × 2 = 270 px.
                val maxWidth: Int =
                    ((scoreMax - scoreMin + 1) * 27 * Resources.getSystem().displayMetrics.density).toInt()
                val wrapperLayout: MaxWidthLinearLayout =
                    getCachedView(Resources2.IdRes.numbersWrapper) as MaxWidthLinearLayout
                wrapperLayout.setMMaxWidth(maxWidth)
                // Each pass inflates one item into the container and takes the last child as the
                // one just added, so child order matches score order starting from scoreMin.
                for (i in scoreMin..scoreMax) {
                    View.inflate(context, Resources2.LayoutRes.numberItem, getCachedView(Resources2.IdRes.numbersContainer) as LinearLayout)
                    val number: MaxWidthLinearLayout =
                        (getCachedView(Resources2.IdRes.numbersContainer) as LinearLayout).getChildAt((getCachedView(Resources2.IdRes.numbersContainer) as LinearLayout).childCount - 1) as MaxWidthLinearLayout
                    val textView: TextView =
                        number.findViewById<TextView>(Resources2.IdRes.textView)
                    textView.text = (i).toString()
                    // The handler captures i and scoreMin so that selectNumber can turn the score
                    // back into a child index.
                    textView.setOnClickListener { selectNumber(this, i, scoreMin) }
                }
                val startText: TextView = getCachedView(Resources2.IdRes.startText) as TextView
                startText.text = rating.scoreMinHint
                val endText: TextView = getCachedView(Resources2.IdRes.endText) as TextView
                endText.text = rating.scoreMaxHint
            }
        }
    }

    companion object {

        private fun initialize(rating: NumbersRating) {
            rating.bindRating(null)
        }

        /**
         * Gives the selected drawable and colour only to the child at number - min and the
         * unselected ones to every other child, then passes the score itself, not the index, to
         * the listener if one is set. For example, with scores 1 to 5, a tap on 3 selects index 2.
         */
        fun selectNumber(rating: NumbersRating, number: Int, min: Int) {
            val selectedNumber: Int = number - min
            for (i in 0 until (rating.getCachedView(Resources2.IdRes.numbersContainer) as LinearLayout).childCount) {
                val item: MaxWidthLinearLayout =
                    (rating.getCachedView(Resources2.IdRes.numbersContainer) as LinearLayout).getChildAt(i) as MaxWidthLinearLayout
                val textView: TextView =
                    item.findViewById<TextView>(Resources2.IdRes.textView)
                textView.setBackgroundResource(
                    if (i == selectedNumber) {
                        Resources2.DrawableRes.selectedBackground
                    } else {
                        Resources2.DrawableRes.unselectedBackground
                    }
                )
                textView.setTextColor(
                    if (i == selectedNumber) {
                        ColorResolver.resolve(rating.context, Resources2.ColorRes.selectedColor)
                    } else {
                        ColorResolver.resolve(rating.context, Resources2.ColorRes.unselectedColor)
                    }
                )
            }
            rating.listener?.onRatingSelected(number)
        }
    }
}
