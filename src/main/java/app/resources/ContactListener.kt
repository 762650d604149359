package app.resources

import com.meldalio.oneapp.core.widgets.ContactDisplayView

/**
 * The service screens' name for the listener a contact display tells of each contact it shows.
 */
typealias ContactListener = ContactDisplayView.Listener
