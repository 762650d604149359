package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;
import com.meldalio.oneapp.livechat.components.livechat.LiveChatActivity;
import com.meldalio.oneapp.livechat.components.livechat.oachat.OAChatFragment;

/**
 * Opens the screens that help shows over itself, and names the live chat vendors of the CMS.
 */
public class BottomSheetFactory {

    /** A screen shown over help. */
    public enum Sheet {
        MY_TICKETS,
        LIVE_CHAT
    }

    /** The live chat vendor, as the app configuration names it. */
    public enum ChatType {
        AVAYA("avaya"),
        GENESYS("genesys");

        public final String type;

        ChatType(String type) {
            this.type = type;
        }
    }

    public Intent create(Context context, Sheet sheet) {
        if (sheet == Sheet.LIVE_CHAT) {
            return new Intent(context, LiveChatActivity.class);
        }
        return new Intent(context, SupportTicketListActivity.class);
    }

    /** The live chat as a sheet over the screen that shows the chat overlay. */
    public BaseMvpFragment<?> create() {
        return new OAChatFragment();
    }
}
