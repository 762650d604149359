package app.resources;

import android.view.View;

import com.meldalio.oneapp.serviceinterface.data.IServiceNotification;

/**
 * What a service row shows: its contact, its usage and its notifications.
 */
public class ServiceViewModel {
    public Contact contact;
    public IServiceNotification notification;
    public IServiceNotification inlineNotification;
    public CharSequence subtitle;
    public CharSequence actionLabel;
    public View.OnClickListener actionListener;
    public boolean roaming;
    public String usageValue;
    public String usageLabel;
    public boolean dotVisible;
    public boolean unavailable;

    public boolean isUnavailable() {
        return unavailable;
    }

    /**
     * The contact a service's number belongs to.
     */
    public static class Contact {
        public String displayName = "";
        public boolean hasPhoto;
    }
}
