package app.resources

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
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

    /**
     * The icons drawn for the screens of the given context.
     */
    @JvmStatic
    fun fromContext(context: Context): IconPainter = IconPainter(context)

    /**
     * The bitmap cut to the circle inscribed in it, as a contact's image is shown.
     */
    @JvmStatic
    fun cropToCircle(bitmap: Bitmap): Bitmap {
        val size = Math.min(bitmap.width, bitmap.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, (size - bitmap.width) / 2f, (size - bitmap.height) / 2f, paint)
        return output
    }

    /**
     * Draws an icon, tinted, on a round background of the given colour.
     */
    class IconPainter(private val context: Context) {

        fun getBitmap(iconRes: Int, backgroundColorRes: Int, tint: Int): Bitmap {
            val size = (48 * context.resources.displayMetrics.density).toInt()
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = context.resources.getColor(backgroundColorRes, context.theme)
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
            context.getDrawable(iconRes)?.let {
                val inset = size / 4
                it.setBounds(inset, inset, size - inset, size - inset)
                it.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
                it.draw(canvas)
            }
            return bitmap
        }
    }
}
