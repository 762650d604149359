/*
 * Persists when notification consent was accepted as a DateTime string in PreferenceStorage and
 * parses it back on read.
 */
package app.resources;

import org.joda.time.DateTime;

public class NotificationConsentTimeStore {
    /**
     * Prefixed with the class name to keep it distinct from other keys.
     */
    private static final String acceptTimeKey = NotificationConsentTimeStore.class.getName() + ".NotificationConsentAcceptTime";
    protected PreferenceStorage storage;

    public NotificationConsentTimeStore(PreferenceStorage storage) {
        this.storage = storage;
    }

    public void setAcceptTime(DateTime dateTime) {
        storage.putString(acceptTimeKey, dateTime.toString());
    }

    /**
     * Returns null when nothing is stored; stored text the DateTime constructor cannot parse makes
     * it throw.
     */
    public DateTime getAcceptTime() {
        String lastAcceptedTime = storage.getString(acceptTimeKey);

        if (lastAcceptedTime == null) {
            return null;
        }

        return new DateTime(lastAcceptedTime);
    }
}
