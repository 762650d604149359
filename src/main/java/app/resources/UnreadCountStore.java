package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The last unread-message count the server gave, kept across starts so that a changed count can
 * be told from an unchanged one. 0 until a count was stored.
 */
@Singleton
public class UnreadCountStore {

    private static final String KEY_UNREAD_COUNT = "UnreadNotificationCount";

    private final SharedPreferences preferences;

    @Inject
    public UnreadCountStore(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".notifications", Context.MODE_PRIVATE);
    }

    public int getUnreadCount() {
        return preferences.getInt(KEY_UNREAD_COUNT, 0);
    }

    public void setUnreadCount(int unreadCount) {
        preferences.edit().putInt(KEY_UNREAD_COUNT, unreadCount).apply();
    }
}
