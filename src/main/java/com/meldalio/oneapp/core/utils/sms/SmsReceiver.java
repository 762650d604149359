/*
 * Reacts to the SMS Retriever broadcast. On success it hands the retrieved message text to
 * OtpSmsSource and logs whether a one-time code pattern occurs in it; on timeout it only logs.
 */
package com.meldalio.oneapp.core.utils.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;
import app.resources.Logger3;
import app.resources.OtpSmsSource;

/**
 * Receives the SMS Retriever broadcast and takes the one-time code (the first group of four to
 * eight digits) from the retrieved message.
 */
public class SmsReceiver extends BroadcastReceiver {

    /**
     * Four to eight digits not touching another digit: "code 482913 valid" matches 482913, while
     * an eleven-digit run matches nowhere.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,8})(?!\\d)");

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored before injection takes place.
        if (intent == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        ((CoreComponent) ComponentContainer.get()).injectSmsReceiver(this);
        Bundle extras = intent.getExtras();
        // Without a status extra there is nothing to evaluate.
        Status status = extras != null ? (Status) extras.get(SmsRetriever.EXTRA_STATUS) : null;
        if (status == null) {
            return;
        }
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            // The whole message goes to OtpSmsSource; the pattern below only decides what the log
            // line reports.
            OtpSmsSource.onSmsReceived(message);
            Matcher matcher = CODE.matcher(message != null ? message : "");
            Logger3.log("SMS retrieved, code found: %b", matcher.find());
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            // A timeout delivers no message, so only a log entry is written.
            Logger3.log("SMS retrieval timed out");
        }
    }
}
