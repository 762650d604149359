/*
 * Stand-in for the MoEngage SDK's class PushTracker, written from the callers in src/main/java.
 * Callers only name it as the target of a notification action Intent; the stand-in closes at once.
 */
package com.moengage.pushbase.activities;

import android.app.Activity;
import android.os.Bundle;

public class PushTracker extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
