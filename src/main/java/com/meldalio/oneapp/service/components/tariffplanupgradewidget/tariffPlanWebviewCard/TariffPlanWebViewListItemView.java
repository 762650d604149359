package com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffPlanWebviewCard;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(TariffPlanWebViewListItemView).
 */
public class TariffPlanWebViewListItemView {
}
