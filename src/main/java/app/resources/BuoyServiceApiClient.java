/*
 * Process-wide singleton that binds to the remote buoy service and routes traffic in both
 * directions. bind starts an asynchronous bindService on the application context, sets bindState
 * to 1 and arms a 3000 ms timeout on the main looper. serviceConnection then stores the remote
 * interface, sets bindState to 2 and flushes pendingCallbacks with 0, while a refused bind or the
 * timeout flushes them with an error or retries through retryAidl. Requests register per-method
 * callbacks in callbacks, the ICallback stub routes replies back by method name, and terminate
 * unbinds and resets the state. contextRef must be set before bind or retryAidl runs.
 */
package app.resources;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.gamebox.plugin.gameservice.service.ICallback;
import com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class BuoyServiceApiClient {

    private static volatile BuoyServiceApiClient instance = new BuoyServiceApiClient();

    /**
     * Set by BuoyConnectTask before any bind; a weak reference, so a collected context reads as
     * null here.
     */
    WeakReference<Context> contextRef;
    public String appPackage;
    public String appId;
    private Handler timeoutHandler = null;
    /**
     * Set by onServiceConnected and cleared by terminate, by a disconnect or by a failed remote
     * call; connect tasks skip binding while it is non-null.
     */
    IGameBuoyService remoteService = null;
    boolean retryOnFail = false;
    /**
     * 0 after a reset or a refused bind, 1 from bind until a connection or the timeout, and 2 once
     * onServiceConnected holds a remote interface.
     */
    int bindState = 0;
    /**
     * Wall-clock time at which bind called bindService; onServiceConnected reports the elapsed
     * milliseconds.
     */
    private long bindStartTime;
    /**
     * Filled by BuoyRequestTask and read by the stub's response to find which caller asked for a
     * given method.
     */
    public Map<String, ResultCallback> callbacks = new HashMap();
    /**
     * Connect tasks waiting on the current bind; notifyPendingCallbacks reports to each of them
     * and empties the list.
     */
    List<ResultCallback> pendingCallbacks = new ArrayList();

    ICallback callback = new ICallback.Stub() {

        @Override
        public final void response(String responseCode, String data) throws RemoteException {
            Log.i("BuoyServiceApiClient", "response:" + responseCode);
            // A response that arrives while not connected is only logged and is still delivered.
            if (bindState != 2) {
                Log.e("BuoyServiceApiClient", "response not bind, method:" + responseCode);
            }
            try {
                // A null or empty method name, or one with no registered callback, is dropped.
                // Replies are always reported as code 0, with data as the payload, and exceptions
                // thrown by the callback are caught and logged here.
                if (!TextUtils.isEmpty(responseCode)) {
                    ResultCallback resultCallback = callbacks.get(responseCode);
                    if (resultCallback != null) {
                        resultCallback.onResult(0, data);
                    }
                }
            } catch (Exception e) {
                Log.e("BuoyServiceApiClient", "handle the response meet exception");
            }
        }

        @Override
        public final void onInit(int dialogType) throws RemoteException {
        }

        // When PackageManagerHelper says the app is not in the foreground, starts the transfer
        // activity in the service package with url as "taskId". Either way, if the context is an
        // Activity, it then runs the registered openViewCallback on that activity's UI thread.
        @Override
        public final void openView(final String url) throws RemoteException {
            Log.i("BuoyServiceApiClient", "openView:" + url);
            if (contextRef == null) {
                Log.e("BuoyServiceApiClient", "mContext is null");
                return;
            }
            if (!PackageManagerHelper.isAppForeground(contextRef.get(), appId)) {
                Log.i("BuoyServiceApiClient", "remote open the view:" + url);
                TransferLauncher launcher = new TransferLauncher(contextRef.get());
                if (launcher.context != null) {
                    try {
                        Intent intent = new Intent("com.huawei.gamebox.transferactivity");
                        BuoyServiceApiClient instance = getInstance();
                        // An empty appPackage falls back to the default package, using the same
                        // rule as bind and retryAidl.
                        intent.setPackage(TextUtils.isEmpty(instance.appPackage) ? "com.huawei.appmarket" : instance.appPackage);
                        intent.setAction("com.huawei.gamebox.ACTION_OPEN_VIEW");
                        intent.putExtra("taskId", url);
                        // A non-Activity context gets extra launch flags added before
                        // startActivity.
                        if (!(launcher.context instanceof Activity)) {
                            intent.addFlags(268468224);
                        }
                        launcher.context.startActivity(intent);
                    } catch (Exception e) {
                        Log.e(TransferLauncher.logTag, "start transfer activity meet exception");
                    }
                } else {
                    Log.e(TransferLauncher.logTag, "openExternalView mContext is null");
                }
            }
            if (contextRef.get() != null && (contextRef.get() instanceof Activity)) {
                Activity activity = (Activity) contextRef.get();
                final ViewCallback viewCallback = BuoyCallbackHolder.getInstance().openViewCallback;
                if (viewCallback != null) {
                    // Posted to the UI thread because binder callbacks run on a binder thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            viewCallback.onTrigger();
                        }
                    });
                }
            }
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public final void onServiceDisconnected(ComponentName arg0) {
            Log.i("BuoyServiceApiClient", "onServiceDisconnected()...");
            // Resets the client to idle and fires disconnectCallback; pending connect callbacks
            // are not touched here.
            remoteService = null;
            bindState = 0;
            ViewCallback viewCallback = BuoyCallbackHolder.getInstance().disconnectCallback;
            if (viewCallback != null) {
                viewCallback.onTrigger();
            }
        }

        @Override
        public final void onServiceConnected(ComponentName arg0, IBinder arg1) {
            Log.i("BuoyServiceApiClient", "onServiceConnected()...");
            BuoyAnalytics analytics = BuoyAnalytics.getInstance();
            Context context = contextRef.get();
            com.huawei.appmarket.component.buoycircle.a.a appInfo = BuoyCircleManager.getInstance().appInfo;
            // Milliseconds between bindService and this callback, appended to the report.
            long elapsed = System.currentTimeMillis() - bindStartTime;
            // Unless reporting is disabled, sends the builder's content, which ends in the context
            // check flag and then "|" and the elapsed time.
            if (!analytics.isReportDisabled(context, appInfo)) {
                boolean contextFlag = ContextUtil.check(context);
                BuoyAnalytics.ReportBuilder builder = analytics.createReportBuilder(appInfo.appId, appInfo.packageName, appInfo.sdkVersionCode).append(contextFlag);
                builder.content.append("|").append(elapsed);
                String content = builder.content.toString();
                analytics.reporter.onEvent("15151112", content);
            }
            // Cancels the armed timeout so BindTimeoutHandler cannot unbind a connection that has
            // just arrived.
            if (timeoutHandler != null) {
                timeoutHandler.removeMessages(2);
                timeoutHandler = null;
            }
            remoteService = com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService.Stub.asInterface(arg1);
            // asInterface gives null for a null binder; waiting tasks are then told code 2.
            if (remoteService == null) {
                Log.e("BuoyServiceApiClient", "create the remoteService failed");
                notifyPendingCallbacks(2);
                return;
            }
            // Waiting tasks are told 0 only after a remote interface is held and the state is 2.
            bindState = 2;
            notifyPendingCallbacks(0);
        }
    };

    private BuoyServiceApiClient() {
    }

    public static BuoyServiceApiClient getInstance() {
        return instance;
    }

    /**
     * With no contextRef nothing is reset. With a collected context the state is reset without
     * unbinding. Otherwise it cancels the timeout, unbinds and resets the state.
     */
    public final void terminate() {
        if (contextRef == null) {
            Log.e("BuoyServiceApiClient", "mContext is null");
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            Log.e("BuoyServiceApiClient", "mContext is null, terminate failed");
            remoteService = null;
            bindState = 0;
            return;
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(2);
            timeoutHandler = null;
        }
        if (serviceConnection == null) {
            Log.e("BuoyServiceApiClient", "serverConnection is null");
        }
        try {
            // Unbinds through the application context because bind registered through it. An
            // exception, for example when the connection was never registered, is logged, and the
            // state is reset anyway.
            context.getApplicationContext().unbindService(serviceConnection);
        } catch (Exception e) {
            Log.e("BuoyServiceApiClient", "unbind service meet exception");
        }
        remoteService = null;
        bindState = 0;
    }

    public interface ResultCallback {

        void onResult(int i, String str);
    }

    /**
     * Requires contextRef to be set; a collected context fails every waiting task with code 10 and
     * leaves bindState at 0.
     */
    final void bind() {
        bindState = 1;
        Log.i("BuoyServiceApiClient", "start to bind service");
        Context context = contextRef.get();
        if (context != null) {
            Intent intent = new Intent("com.huawei.gamebox.GAME_BUOY_SERVICE");
            intent.setPackage(TextUtils.isEmpty(appPackage) ? "com.huawei.appmarket" : appPackage);
            bindStartTime = System.currentTimeMillis();
            // A true result only means the bind request was accepted, so the timeout below covers
            // a connection that never arrives; false means no service could be bound.
            if (context.getApplicationContext().bindService(intent, serviceConnection, 1)) {
                // Message 2 signals that binding has timed out
                if (timeoutHandler != null) {
                    timeoutHandler.removeMessages(2);
                } else {
                    timeoutHandler = new Handler(Looper.getMainLooper(), new BindTimeoutHandler(this));
                }
                // Any older timeout message on an existing handler is removed first, so at most
                // one bind timeout is queued at a time.
                timeoutHandler.sendEmptyMessageDelayed(2, 3000L);
                return;
            }
            Log.e("BuoyServiceApiClient", "bindService result is false!");
            // A refused bind retries once through retryAidl, which clears retryOnFail so a second
            // refusal reports 10; without a retry, waiting tasks get 10 at once.
            bindState = 0;
            if (retryOnFail) {
                retryAidl();
                return;
            } else {
                notifyPendingCallbacks(10);
                return;
            }
        }
        Log.e("BuoyServiceApiClient", "bindService fail for context is null!");
        bindState = 0;
        notifyPendingCallbacks(10);
    }

    /**
     * Reports i with null data to each queued callback, skipping null entries, then clears the
     * list so each waiting task is told once.
     */
    final void notifyPendingCallbacks(int i) {
        for (ResultCallback resultCallback : pendingCallbacks) {
            if (resultCallback != null) {
                resultCallback.onResult(i, null);
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Starts the service package's transfer activity, then calls bind again after 300 ms on a new
     * Timer thread. retryOnFail is cleared first, so a failure in that second bind notifies the
     * waiting tasks instead of retrying again.
     */
    final void retryAidl() {
        retryOnFail = false;
        Context context = contextRef.get();
        if (context != null) {
            try {
                Intent intent = new Intent("com.huawei.gamebox.transferactivity");
                intent.setPackage(TextUtils.isEmpty(appPackage) ? "com.huawei.appmarket" : appPackage);
                if (!(context instanceof Activity)) {
                    intent.setFlags(268435456);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e("BuoyServiceApiClient", "start transfer activity meet exception");
            }
            new Timer().schedule(new TimerTask() {
                @Override
                public final void run() {
                    bind();
                }
            }, 300);
            return;
        }
        // With no context, no rebind is scheduled and the pending callbacks stay queued.
        Log.e("BuoyServiceApiClient", "retryAidl fail for context is null!");
    }
}
