/*
 * Stand-in for the MoEngage SDK's class MoEActivity, written from the callers in src/main/java.
 * Callers only name it as the target of an Intent; the stand-in has no screen of its own.
 */
package com.moe.pushlibrary.activities;

import android.app.Activity;

public class MoEActivity extends Activity {
}
