/*
 * Handles two system download manager broadcasts. For a completed download, it looks up the
 * download's row by id and logs whether it succeeded or, if not, the reason code. For a tapped
 * download notification, it opens the system downloads list.
 */
package com.meldalio.oneapp.core.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;
import app.resources.Logger3;

/**
 * Follows the app's downloads through the system download manager: logs how a finished download
 * ended and opens the downloads list when a download notification is tapped.
 */
public class DownloadStateManager extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        ((CoreComponent) ComponentContainer.get()).injectDownloadStateManager(this);
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // The extra defaults to -1 when absent, and that value is treated as "no download to
            // look up".
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (id == -1L || manager == null) {
                return;
            }
            // The filter by id returns at most one row; try-with-resources closes the cursor on
            // every path, and moveToFirst is false when the download no longer exists.
            try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        Logger3.log("Download %d finished", id);
                    } else {
                        // Any status other than successful takes this branch, and COLUMN_REASON
                        // holds the download manager's reason code for it.
                        int reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
                        Logger3.log("Download %d failed, reason %d", id, reason);
                    }
                }
            }
        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            // The receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
