/*
 * Passes a CompoundButton's check change to ManagePinWidget.onPinCheckedChanged for the widget
 * captured at construction. Only the new checked state is forwarded, and the button itself is
 * dropped.
 */
package app.resources;

import android.widget.CompoundButton;

import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;

public final class ManagePinWidgetCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  private final ManagePinWidget widget;
  
  public ManagePinWidgetCheckedListener(ManagePinWidget paramManagePinWidget)
  {
    this.widget = paramManagePinWidget;
  }
  
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    ManagePinWidget.onPinCheckedChanged(this.widget, paramBoolean);
  }
}
