package app.resources;

/**
 * The screen a service screen's intent opens (its EXTRA_FRAGMENT extra).
 */
public enum ScreenType {
    SERVICE_OFFER_LIST_SCREEN,
    CATEGORY_OFFER_LIST_SCREEN
}
