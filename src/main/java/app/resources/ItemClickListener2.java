/*
 * Forwards clicks on static content card list items to the tariff upgrade holder. The clicked
 * item's string goes unchanged to onItemClicked, and this class adds no state or filtering.
 */
package app.resources;

import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView;

final class ItemClickListener2 implements StaticContentCardListItemView.ItemClickListener {
  private final TariffUpgradeHolder receiver;

  public ItemClickListener2(TariffUpgradeHolder receiver) {
    this.receiver = receiver;
  }

  @Override
  public void onItemClick(String pArg) {
    receiver.onItemClicked(pArg);
  }
}
