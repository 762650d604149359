package com.moengage.addon.inbox;

import android.content.Context;
import android.net.Uri;

import resources.InboxUris;

/**
 * The inbox manager through which the app's delete actions reach the inbox's local store: its
 * adapter deletes a message by its numeric id.
 */
public final class InboxManager {

    private static final InboxManager INSTANCE = new InboxManager();

    private final InboxAdapter inboxAdapter = new InboxAdapter();

    private InboxManager() {
    }

    public static InboxManager getInstance() {
        return INSTANCE;
    }

    public InboxAdapter getInboxAdapter() {
        return inboxAdapter;
    }

    public static final class InboxAdapter {

        /** Deletes the stored message with this id, as MoEInboxHelper's delete does. */
        public void deleteItem(Context context, long messageId) {
            Uri uri = InboxUris.messages.getUri(context).buildUpon().appendPath(Long.toString(messageId)).build();
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
