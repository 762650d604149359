/*
 * Click listener that forwards each click to the static UsageAlertsItemView.onActionClick for the
 * item view it was built with. The clicked View argument is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.usagealertsitem.UsageAlertsItemView;

public final class UsageAlertsItemActionListener implements View.OnClickListener {
  private final UsageAlertsItemView itemView;

  public UsageAlertsItemActionListener(UsageAlertsItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public final void onClick(View v) {
    UsageAlertsItemView.onActionClick(itemView);
  }
}
