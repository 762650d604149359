package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.telekomme.R;

import java.util.Map;

/**
 * The live chat as seen from outside the chat screens: which vendor serves it, whether the CMS
 * offers it, and the notifications of agent messages that arrive by push.
 */
public class LiveChatService {

    private static final String CHANNEL_ID = "live_chat_messages";

    /** The chat vendors; the analytics string names the vendor in tracked events. */
    public enum Vendor {
        AVAYA("avaya"),
        GENESYS("genesys");

        private final String analyticsString;

        Vendor(String analyticsString) {
            this.analyticsString = analyticsString;
        }

        public String getAnalyticsString() {
            return analyticsString;
        }
    }

    private final Context context;
    private final ICmsDataManager cmsDataManager;
    private final Vendor vendor;

    public LiveChatService(Context context, ICmsDataManager cmsDataManager, Vendor vendor) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.cmsDataManager = cmsDataManager;
        this.vendor = vendor;
    }

    public Vendor getVendor() {
        return vendor;
    }

    /** True when the CMS configuration holds live chat settings; false while it is not loaded. */
    public boolean isAvailable() {
        try {
            return cmsDataManager.getLiveChat() != null;
        } catch (RuntimeException e) {
            Logger3.log(e, "Live chat settings not available");
            return false;
        }
    }

    /**
     * Shows an agent's message from a push payload ("title", and "body" or "message") as a
     * notification; the tap opens contentIntent, or the chat when it is null.
     */
    public void handleMessage(Context context, Map<String, String> data, Intent contentIntent) {
        if (data == null) {
            return;
        }
        String text = data.get("body") != null ? data.get("body") : data.get("message");
        if (text == null || text.isEmpty()) {
            Logger3.log("Chat push without message text");
            return;
        }
        String title = data.get("title") != null ? data.get("title")
                : this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()).toString();
        NotificationPoster.post(context != null ? context : this.context, CHANNEL_ID,
                R.string.chat_notification_channel_name, CHANNEL_ID.hashCode(), title, text,
                contentIntent != null ? contentIntent : new BottomSheetFactory().create(this.context, BottomSheetFactory.Sheet.LIVE_CHAT));
    }
}
