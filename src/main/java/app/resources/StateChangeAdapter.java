/*
 * Listener object that ties a MultiWindowStateManager to a StateCallback, both fixed at
 * construction.
 */
package app.resources;

import com.huawei.android.app.HwMultiWindowEx;

final class StateChangeAdapter implements HwMultiWindowEx.StateChangeListener {

    final MultiWindowStateManager manager;
    final MultiWindowStateManager.StateCallback callback;

    StateChangeAdapter(MultiWindowStateManager paramHwMultiWindowStateChangeManager, MultiWindowStateManager.StateCallback paramHwMultiWindowStateChangeCallback) {
        manager = paramHwMultiWindowStateChangeManager;
        callback = paramHwMultiWindowStateChangeCallback;
    }

}
