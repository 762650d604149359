package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;

/**
 * Opens the screens that help shows over itself, and names the live chat vendors of the CMS.
 */
public class BottomSheetFactory {

    /** A screen shown over help. */
    public enum Sheet {
        MY_TICKETS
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
        return new Intent(context, SupportTicketListActivity.class);
    }
}
