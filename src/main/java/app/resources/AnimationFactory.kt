package app.resources

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/**
 * Animations the screens start on their views.
 */
object AnimationFactory {

    /**
     * The endless turn of a loader while a request runs: one full turn a second about the view's
     * centre.
     */
    @JvmStatic
    fun createLoadingAnimation(): Animation =
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1000
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
}
