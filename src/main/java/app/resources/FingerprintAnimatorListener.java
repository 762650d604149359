/*
 * Forwards each update frame of a ValueAnimator, together with the widget captured at
 * construction, to the static FingerprintWidget.handleAnimationUpdate.
 */
package app.resources;

import android.animation.ValueAnimator;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint.FingerprintWidget;

public final class FingerprintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   private final FingerprintWidget widget;

   public FingerprintAnimatorListener(FingerprintWidget widget) {
      this.widget = widget;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      FingerprintWidget.handleAnimationUpdate(this.widget, animation);
   }
}
