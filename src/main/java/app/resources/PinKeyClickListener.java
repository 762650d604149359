/*
 * Click listener for PIN keys that ignores which view was clicked and calls the static
 * PinWidget.handleKeyClick with its captured widget.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.pin.PinWidget;

public final class PinKeyClickListener implements View.OnClickListener {
   private final PinWidget widget;

   public PinKeyClickListener(PinWidget widget) {
      this.widget = widget;
   }

   @Override
   public final void onClick(View view) {
      PinWidget.handleKeyClick(this.widget);
   }
}
