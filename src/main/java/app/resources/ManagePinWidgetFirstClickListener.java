/*
 * Sends any click on its view to ManagePinWidget.onFirstClick for the captured widget, ignoring
 * which view was clicked.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;

public final class ManagePinWidgetFirstClickListener
  implements View.OnClickListener
{
  private final ManagePinWidget widget;
  
  public ManagePinWidgetFirstClickListener(ManagePinWidget paramManagePinWidget)
  {
    this.widget = paramManagePinWidget;
  }
  
  public void onClick(View paramView)
  {
    ManagePinWidget.onFirstClick(this.widget);
  }
}
