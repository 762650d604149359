/*
 * Lifecycle hooks that a hosting activity forwards to a pluggable handler such as
 * BuoyDialogCallback or UpdateCallback.
 */
package app.resources;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

public interface BuoyActivityCallback {
    void onCreate(Activity activity);
    void onKeyEvent(int keyCode, KeyEvent event);
    void onResume();
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
    void onDestroy();
}
