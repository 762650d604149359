package app.resources;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;

/**
 * A header that shows the contact of the service it belongs to.
 */
public interface ContactDetailsView {
    /**
     * Shows the contact's name as subtitle when the header has none yet; a single phone number
     * leaves the subtitle unchanged.
     */
    void setupSubtitle(ContactDisplayView.ContactData contact, boolean isSinglePhoneNumber);
}
