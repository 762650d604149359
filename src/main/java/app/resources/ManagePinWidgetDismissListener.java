/*
 * Passes a dialog's dismissal to ManagePinWidget.onDismissed for the widget captured at
 * construction. Which dialog was dismissed is not passed on.
 */
package app.resources;

import android.content.DialogInterface;

import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;

public final class ManagePinWidgetDismissListener
  implements DialogInterface.OnDismissListener
{
  private final ManagePinWidget widget;
  
  public ManagePinWidgetDismissListener(ManagePinWidget paramManagePinWidget)
  {
    this.widget = paramManagePinWidget;
  }
  
  public void onDismiss(DialogInterface paramDialogInterface)
  {
    ManagePinWidget.onDismissed(this.widget);
  }
}
