/*
 * Forwards clicks on static content card list items to the plans upgrade holder. The clicked
 * item's string goes unchanged to onItemClicked, and this class adds no state or filtering.
 */
package app.resources;

import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView;

final class ListItemClickListener2 implements StaticContentCardListItemView.ItemClickListener {
  private final PlansUpgradeHolder receiver;

  public ListItemClickListener2(PlansUpgradeHolder receiver) {
    this.receiver = receiver;
  }

  @Override
  public void onItemClick(String pArg) {
    receiver.onItemClicked(pArg);
  }
}
