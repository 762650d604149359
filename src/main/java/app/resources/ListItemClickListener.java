/*
 * Relays a click on any view to the held list item view's onItemClicked, so the item handles its
 * own click; the view argument goes unused.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;

public final class ListItemClickListener implements View.OnClickListener {
    private final TariffPlanUpgradeListItemView listItemView;

    public ListItemClickListener(TariffPlanUpgradeListItemView listItemView) {
        this.listItemView = listItemView;
    }

    @Override
    public void onClick(View view) {
        this.listItemView.onItemClicked();
    }
}
