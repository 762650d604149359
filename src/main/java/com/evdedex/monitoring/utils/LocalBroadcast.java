/*
 * Sends intents carrying only an action name, optionally with extras, through
 * LocalBroadcastManager so they reach receivers registered in the same app process.
 */
package com.evdedex.monitoring.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LocalBroadcast {

	public static void sendBroadcast(final Context context, final String action) {
		final Intent broadcastIntent = new Intent(action);
		LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
	}

	public static void sendBroadcast(final Context context, final String action, final Bundle extras) {
		final Intent broadcastIntent = new Intent(action);
		// The bundle's entries are put into the intent before sending, so receivers read them with
		// the usual extras getters.
		broadcastIntent.putExtras(extras);
		LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
	}
}
