// Stand-in for com.huawei.appmarket.component.buoycircle.impl.delegete.BuoyBridgeActivity (Huawei
// game buoy SDK, not served by any registry). HMS is unavailable, so the bridge runs no delegate: it
// finishes at once with RESULT_CANCELED.
package com.huawei.appmarket.component.buoycircle.impl.delegete;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class BuoyBridgeActivity extends Activity {

    private static final String EXTRA_DELEGATE_CLASS_NAME = "intent.extra.DELEGATE_CLASS_OBJECT";

    /**
     * Builds the intent that opens the bridge for the named delegate class.
     */
    public static Intent getIntentStartBridgeActivity(Activity activity, String delegateClassName) {
        Intent intent = new Intent(activity, BuoyBridgeActivity.class);
        intent.putExtra(EXTRA_DELEGATE_CLASS_NAME, delegateClassName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
