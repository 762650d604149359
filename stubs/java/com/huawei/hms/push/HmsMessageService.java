// Stand-in for com.huawei.hms.push.HmsMessageService (Huawei push kit, not served by any registry).
// HMS is unavailable, so the system never delivers tokens or messages to it; the callbacks do
// nothing unless a subclass overrides them.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
