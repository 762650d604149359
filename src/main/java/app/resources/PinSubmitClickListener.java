/*
 * Click listener that ignores the clicked view and passes its captured widget to the static
 * PinWidget.handleSubmitClick.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.pin.PinWidget;

public final class PinSubmitClickListener implements View.OnClickListener {
   private final PinWidget widget;

   public PinSubmitClickListener(PinWidget widget) {
      this.widget = widget;
   }

   @Override
   public final void onClick(View view) {
      PinWidget.handleSubmitClick(this.widget);
   }
}
