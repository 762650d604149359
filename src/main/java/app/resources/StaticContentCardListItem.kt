package app.resources

import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView

/**
 * A card of static content (a title and a text whose links open through the listener).
 */
class StaticContentCardListItem(content: Content) : ListItem<StaticContentCardListItem.Content>(content) {
    class Content(val title: String, val text: String, val urlClickListener: StaticContentCardListItemView.OnUrlClickListener, val expanded: Boolean)
}
