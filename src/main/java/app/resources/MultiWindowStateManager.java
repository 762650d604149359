/*
 * Lazily created singleton that holds a list of multi-window state listeners. getInstance is
 * synchronized, so concurrent first calls still create just one instance.
 */
package app.resources;

import com.huawei.android.app.HwMultiWindowEx;

import java.util.ArrayList;
import java.util.List;

public final class MultiWindowStateManager {

    List<HwMultiWindowEx.StateChangeListener> listeners = new ArrayList<>();

    private static MultiWindowStateManager instance = null;

    public static synchronized MultiWindowStateManager getInstance() {
        if (instance == null) {
            instance = new MultiWindowStateManager();
        }
        return instance;
    }

    interface StateCallback {

    }
}
