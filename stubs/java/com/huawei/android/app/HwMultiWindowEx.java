// Stand-in for com.huawei.android.app.HwMultiWindowEx (Huawei device framework, not served by any
// registry). The app only names the listener type; the stand-in never reports multi-window changes.
package com.huawei.android.app;

public final class HwMultiWindowEx {

    private HwMultiWindowEx() {
    }

    /**
     * Marker for a multi-window state listener. The stand-in calls no method on it.
     */
    public interface StateChangeListener {
    }
}
