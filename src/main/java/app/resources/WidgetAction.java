package app.resources;

/**
 * What a tap on a home-screen widget does (BillSeparatorContract.WidgetView.showWidgetWithAction).
 */
public final class WidgetAction {
}
