/*
 * Click listener that forwards each click to the static UsageAlertsItemView.onItemClick for the
 * item view it was built with. The clicked View argument is ignored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.usagealertsitem.UsageAlertsItemView;

public final class UsageAlertsItemClickListener implements View.OnClickListener {
  private final UsageAlertsItemView itemView;

  public UsageAlertsItemClickListener(UsageAlertsItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public final void onClick(View v) {
    UsageAlertsItemView.onItemClick(itemView);
  }
}
