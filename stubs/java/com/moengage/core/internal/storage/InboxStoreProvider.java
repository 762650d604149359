/*
 * Stand-in for the MoEngage SDK's content provider that keeps the inbox messages on the device,
 * under the authority "<package>.moengage.provider" (resources.InboxUris), written from the inbox
 * add-on's queries: the table "messages" with the columns that add-on reads (LocalRepository's
 * projection). A row is read by "messages", changed or deleted by "messages/<id>".
 */
package com.moengage.core.internal.storage;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public final class InboxStoreProvider extends ContentProvider {
    private static final String TABLE = "messages";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "moe_inbox.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, gtime INTEGER, msg TEXT,"
                        + " msgclicked INTEGER DEFAULT 0, msgttl INTEGER, msg_tag TEXT, campaign_id TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** "messages/<id>" narrows the selection to that row; its id goes in as a parameter. */
    private static String[] rowArgs(Uri uri) {
        return uri.getPathSegments().size() > 1 ? new String[]{uri.getLastPathSegment()} : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(TABLE, null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] args = rowArgs(uri);
        return helper.getWritableDatabase().update(TABLE, values, args == null ? selection : "_id = ?", args == null ? selectionArgs : args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] args = rowArgs(uri);
        return helper.getWritableDatabase().delete(TABLE, args == null ? selection : "_id = ?", args == null ? selectionArgs : args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
