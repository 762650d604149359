/*
 * Each start command loads the steering, the API and the base address from the in-flight
 * component, turns progress on and posts InFlightConnectivityTask to the main thread.
 * runConnectivityTask either posts a logout or reads portal/status and posts a login when the
 * state is not CONNECTED. Every answer becomes an InFlightStatus through readState and is handed
 * to a StateConsumer on the main thread. updateState sets a state on the steering, ends the
 * progress and stops the service. The static helpers take the service as an argument and read its
 * fields.
 */
package com.meldalio.oneapp.inflight.components.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import app.resources.ConnectionResultMapper;
import app.resources.ErrorHandlerConsumer;
import app.resources.HttpApi;
import app.resources.InFlightConnectivityTask;
import app.resources.InFlightStatus;
import app.resources.InFlightSteering;
import app.resources.OnErrorConsumer;
import app.resources.ResponseCheckPredicate;
import app.resources.StateConsumer;
import app.resources.ComponentContainer;
import app.resources.CoreComponent;
import com.meldalio.oneapp.inflight.di.InFlightComponent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.net.URLEncoder;
import org.json.JSONObject;
import retrofit2.Response;

/**
 * Signs the device in to the aircraft's Wi-Fi portal with the stored in-flight credential (or out of
 * it), reads the portal's state back and hands it to the in-flight steering. The portal is reached
 * at the environment's in-flight address.
 */
public class InFlightConnectivityService extends Service {
    /**
     * Boolean extra: true makes the run sign out, while absent or false signs in.
     */
    public static final String EXTRA_DISCONNECT = "EXTRA_DISCONNECT";
    private static final String TAG = "InFlightConnectivity";
    /**
     * Passed as the user agent argument of the login and logout posts.
     */
    private static final String USER_AGENT = "OneApp";

    /**
     * Holds the portal calls of the current run so that onDestroy can cancel them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set on each start command from the component and the intent; a later start overwrites them
     * for any steps still to run.
     */
    private HttpApi api;
    private String baseUrl;
    private InFlightSteering steering;
    private boolean disconnect;

    public static Intent createIntent(Context context, boolean disconnect) {
        return new Intent(context, InFlightConnectivityService.class).putExtra(EXTRA_DISCONNECT, disconnect);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        InFlightComponent component = (InFlightComponent) ComponentContainer.get();
        steering = component.getInFlightSteering();
        api = component.getInFlightApiClientFactory().apiInterface;
        baseUrl = ((CoreComponent) component).environment().getInFlightApiSettings();
        // A null intent or a missing extra reads as false, so such a start signs in.
        disconnect = intent != null && intent.getBooleanExtra(EXTRA_DISCONNECT, false);
        // Progress is turned on here and turned off only in updateState.
        steering.showProgress(true);
        // Posting defers the work until after onStartCommand has returned.
        new Handler(Looper.getMainLooper()).post(new InFlightConnectivityTask(this));
        // If the process is killed, the system does not restart the service by itself; a new start
        // command is needed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // clear disposes the pending calls, so no answer reaches the steering after the service is
        // gone.
        disposables.clear();
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public static void runConnectivityTask(InFlightConnectivityService service) {
        if (service.disconnect) {
            // The cast is needed because mapKeyed returns Object; the logout answer is logged and
            // its state is read like any other answer.
            service.disposables.add(((Observable<Response<String>>) mapKeyed(service, "logout"))
                    .doOnNext(response -> onKeyedResponse(service, "logout", response))
                    .map(response -> readState(response))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StateConsumer(service), ErrorHandlerConsumer.instance));
        } else {
            startMonitoring(service);
        }
    }

    /**
     * Reads the portal's state and signs in when it is not connected yet.
     */
    @SuppressWarnings("unchecked")
    public static void startMonitoring(InFlightConnectivityService service) {
        // Network work runs on the io scheduler and results come back on the main thread, where
        // the steering is touched. Example: a 200 answer {"state":"CONNECTED"} passes on unchanged
        // and yields CONNECTED without a login; any other state posts portal/login and the login
        // answer decides the state.
        service.disposables.add(service.api.get(service.baseUrl + "portal/status")
                .filter(response -> isValidResponse(response))
                .doOnNext(response -> onResponse(service, response))
                .flatMap(response -> readState(response) == InFlightStatus.CONNECTED
                        ? Observable.just(response) : (Observable<Response<String>>) mapKeyed(service, "login"))
                .map(response -> readState(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StateConsumer(service), throwable -> {
                    // An error at any step is logged and sets ERROR, which also ends the progress
                    // and stops the service.
                    onError(throwable);
                    updateState(service, InFlightStatus.ERROR);
                }));
    }

    /**
     * The portal call named by key: "login" posts the stored credential, "logout" signs out.
     */
    public static Object mapKeyed(InFlightConnectivityService service, String key) {
        // Keys other than "login" post an empty body.
        String body = "";
        if ("login".equals(key)) {
            // The credential comes from the private preferences file named after the package plus
            // ".tokens"; a missing entry becomes an empty string.
            android.content.SharedPreferences prefs = service.getSharedPreferences(service.getPackageName() + ".tokens", MODE_PRIVATE);
            // Each value is form-encoded: user "a b" and password "p&q" give
            // username=a+b&password=p%26q.
            body = "username=" + encode(prefs.getString("Preference.IN_FLIGHT_USER_NAME", ""))
                    + "&password=" + encode(prefs.getString("Preference.IN_FLIGHT_PASSWORD", ""));
        }
        // baseUrl is joined without a separator, so it must end in a slash for the path to end in
        // portal/login or portal/logout.
        return service.api.postUrlEncoded(service.baseUrl + "portal/" + key, USER_AGENT, body);
    }

    public static Object mapIndexed(InFlightConnectivityService service, int index) {
        // 0 maps to login; any other index, 1 or -1 alike, maps to logout.
        return mapKeyed(service, index == 0 ? "login" : "logout");
    }

    public static Object mapConnectivity(InFlightConnectivityService service, Observable source) {
        return mapToService(service, source);
    }

    @SuppressWarnings("unchecked")
    public static Object mapToService(InFlightConnectivityService service, Observable source) {
        // Maps each answer to its portal state through readState.
        return source.map(response -> readState((Response<String>) response));
    }

    public static Object mapIndexedSource(InFlightConnectivityService service, int index, Observable source) {
        return mapIndexedResult(service, index, source);
    }

    @SuppressWarnings("unchecked")
    public static Object mapIndexedResult(InFlightConnectivityService service, int index, Observable source) {
        // Logs each answer under the key its index names and passes it on unchanged.
        return source.doOnNext(response -> onIndexedResponse(service, index, (Response) response));
    }

    public static Object mapResult(Observable source) {
        return mapToConnectionResult(source);
    }

    @SuppressWarnings("unchecked")
    public static Object mapToConnectionResult(Observable source) {
        // Keeps only the answers ResponseCheckPredicate accepts and converts each with
        // ConnectionResultMapper.
        return source.filter(ResponseCheckPredicate.instance).map(ConnectionResultMapper.instance::apply);
    }

    public static void updateState(InFlightConnectivityService service, InFlightStatus status) {
        // The state is set before the progress ends; stopSelf ends the service, and its onDestroy
        // then clears the disposables.
        service.steering.setState(status);
        service.steering.showProgress(false);
        service.stopSelf();
    }

    public static void onResponse(InFlightConnectivityService service, Response response) {
        // Only the HTTP status code is logged, never the body.
        Log.d(TAG, "portal status " + response.code());
    }

    public static void consumeKeyed(InFlightConnectivityService service, String key, Response response) {
        onKeyedResponse(service, key, response);
    }

    public static void onKeyedResponse(InFlightConnectivityService service, String key, Response response) {
        Log.d(TAG, "portal " + key + " " + response.code());
    }

    public static void onIndexedResponse(InFlightConnectivityService service, int index, Response response) {
        onKeyedResponse(service, index == 0 ? "login" : "logout", response);
    }

    public static boolean isValidResponse(Response response) {
        // False for null and for a response that carries neither kind of body.
        return response != null && (response.body() != null || response.errorBody() != null);
    }

    public static boolean isSuccessResponse(Response response) {
        return response.isSuccessful();
    }

    public static boolean hasState(Response response) {
        // Requires a 2xx code and a body, then does a cheap text check that the key appears before
        // readState parses the JSON.
        return isSuccessResponse(response) && response.body() != null
                && String.valueOf(response.body()).contains("\"state\"");
    }

    public static void handleError(Throwable throwable) {
        logThrowable(throwable);
    }

    public static void onError(Throwable throwable) {
        logThrowable(throwable);
    }

    public static void logThrowable(Throwable throwable) {
        // Passing the throwable makes the log entry include its stack trace.
        Log.w(TAG, "in-flight portal call failed", throwable);
    }

    /**
     * The portal's state in an answer: a refused or unreadable answer is an error.
     */
    public static InFlightStatus readState(Response<String> response) {
        if (!hasState(response)) {
            return InFlightStatus.ERROR;
        }
        try {
            // valueOf needs the exact constant name: "CONNECTED" maps to CONNECTED, while
            // "connected" or an unknown name throws and becomes ERROR, as does a body that is not
            // a JSON object or has no state key.
            return InFlightStatus.valueOf(new JSONObject(response.body()).getString("state"));
        } catch (Exception e) {
            return InFlightStatus.ERROR;
        }
    }

    private static String encode(String value) {
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
