/*
 * Animates the primary progress line of a SelectDataToTransferView to a width set by a progress
 * fraction. SelectDataToTransferView posts it as a Runnable after a pre-draw, so run reads a
 * container width that has already been measured; each animation frame writes a new width into the
 * line's layout params and re-lays out the container.
 */
package com.meldalio.oneapp.service.components.transferdata.edittransfer.components.selectdata

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout

import app.resources.R
import app.resources.SelectDataContract

/**
 * Animates progress line on start
 */
internal class ProgressLineAnimator constructor(private val transferView: SelectDataToTransferView, private val progress: Float) : Runnable {

    private val animate: Boolean = true

    override fun run() {

        // Target width is the progress fraction of the container's measured width, rounded down:
        // 0.4 of a 300 px container gives 120 px.
        val width = Math.floor((this.progress * transferView.findViewById<RelativeLayout>(R.id.container_progress_line).measuredWidth).toDouble()).toInt()
        if (!animate) {
            transferView.findViewById<View>(R.id.view_progress_line).layoutParams.width = width
            transferView.findViewById<RelativeLayout>(R.id.container_progress_line).requestLayout()
        } else {

            // Starts from the line's current layout width, so another run animates on from
            // wherever the line was left.
            val animator = ValueAnimator.ofInt(transferView.findViewById<View>(R.id.view_progress_line).layoutParams.width, width)
            animator.duration = SelectDataContract.animationDuration
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                transferView.findViewById<View>(R.id.view_progress_line).layoutParams.width = animation.animatedValue as Int
                transferView.findViewById<RelativeLayout>(R.id.container_progress_line).requestLayout()
            })
            animator.start()
        }
    }
}
