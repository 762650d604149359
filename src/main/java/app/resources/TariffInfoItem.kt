package app.resources

/**
 * A line of information with its icon, as the confirmation screen lists it.
 */
class TariffInfoItem(val title: String, val iconResId: Int) : ListItem<String>(title)
