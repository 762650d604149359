package app.resources

import android.animation.Animator
import android.animation.ObjectAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

/**
 * The shared-element transition of a service screen's image: the image fades over alphaRange
 * (the other way round when reverse), over its backgroundColor.
 */
class ImageTransition : Transition() {

    /** The alpha the image starts and ends at. */
    class FloatRange(val start: Float, val end: Float)

    var mode: Int = 0
    var ordering: Int = 0
    var reverse: Boolean = false
    var alphaRange: FloatRange = FloatRange(0f, 1f)
    var backgroundColor: Int = 0

    override fun captureStartValues(transitionValues: TransitionValues) {
        transitionValues.values[ALPHA] = transitionValues.view.alpha
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values[ALPHA] = transitionValues.view.alpha
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        val view: View = endValues?.view ?: return null
        val from = if (reverse) alphaRange.end else alphaRange.start
        val to = if (reverse) alphaRange.start else alphaRange.end
        if (backgroundColor != 0) {
            sceneRoot.setBackgroundColor(backgroundColor)
        }
        return ObjectAnimator.ofFloat(view, View.ALPHA, from, to)
    }

    private companion object {
        const val ALPHA = "app:imageTransition:alpha"
    }
}
