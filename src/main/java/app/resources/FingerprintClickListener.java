/*
 * Click listener that ignores the clicked view and calls the static FingerprintWidget.handleClick
 * with the widget captured when the listener was created.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint.FingerprintWidget;

public final class FingerprintClickListener implements View.OnClickListener {
   private final FingerprintWidget widget;

   public FingerprintClickListener(FingerprintWidget widget) {
      this.widget = widget;
   }

   @Override
   public final void onClick(View view) {
      FingerprintWidget.handleClick(this.widget);
   }
}
