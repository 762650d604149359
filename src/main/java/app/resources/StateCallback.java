/*
 * Callback for a change to an integer state and for restoring state from a Bundle.
 */
package app.resources;

import android.os.Bundle;

public interface StateCallback {

  void onStateChanged(int newState);

  void onStateRestored(Bundle state);
}
