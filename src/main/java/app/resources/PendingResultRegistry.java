/*
 * Tracks Google Play services pending results in a weak, synchronized set and settles them when a
 * client's connection ends. track adds a result and gives it the shared callback.
 * handlePendingResults then takes each result off that callback and either keeps it, drops it,
 * ties it to its client's service broker binder, or cancels it. onConnectionLost instead fails
 * every unfinished result with CONNECTION_LOST. The client map passed to the constructor supplies
 * the binder for each result's client key.
 */
package app.resources;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import app.resources.lj;
import app.resources.lk;
import app.resources.mm;

public final class PendingResultRegistry {

    /**
     * Failure status that onConnectionLost gives to results that are not ready yet.
     */
    public static final Status CONNECTION_LOST = new Status(8, "The connection to Google Play services was lost");

    private final lk callback;
    /**
     * Typed zero-length template, so toArray returns a BasePendingResult array snapshot.
     */
    private static final BasePendingResult<?>[] EMPTY_RESULTS = new BasePendingResult[0];
    private final Map<Api.AnyClientKey<?>, Api.Client> clientsByKey;
    /**
     * Weak keys let results that nothing else references fall out without a remove. The
     * synchronized wrapper guards only single calls, which is why both loops walk a toArray
     * snapshot.
     */
    final Set<BasePendingResult<?>> pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));


    public PendingResultRegistry(Map<Api.AnyClientKey<?>, Api.Client> map) {
        // The callback is built once here and attached to every result that track adds.
        this.callback = new lj(this);
        this.clientsByKey = map;
    }


    /**
     * Adds a pending result to be managed.
     */
    final void track(BasePendingResult<? extends Result> result) {
        pendingResults.add(result);
        result.zaa(callback);
    }


    /**
     * Detaches each tracked pending result and, for results bound to a service broker binder,
     * watches the binder for death or cancels the result when the binder is already gone.
     */
    public final void handlePendingResults() {
        // Iterating a snapshot lets the loop remove entries without disturbing the iteration.
        for (BasePendingResult<?> pendingResult : pendingResults.toArray(EMPTY_RESULTS)) {
            pendingResult.zaa(null);
            // Results whose zal() is null stay tracked unless zar() returns true.
            if (pendingResult.zal() == null) {
                if (pendingResult.zar()) {
                    pendingResults.remove(pendingResult);
                }
            } else {
                pendingResult.setResultCallback(null);
                BaseImplementation.ApiMethodImpl asKeyed = (BaseImplementation.ApiMethodImpl) pendingResult;
                // The cast assumes every result with a non-null zal() is an ApiMethodImpl, and its
                // client key must be in the map because clientInfo is used without a check.
                Api.Client clientInfo = this.clientsByKey.get(asKeyed.getClientKey());
                IBinder binder = clientInfo.getServiceBrokerBinder();
                // A ready result is not linked to the binder; it only gets a death recipient as
                // its callback.
                if (pendingResult.isReady()) {
                    pendingResult.zaa(new ServiceDeathRecipient(pendingResult, null, binder, null));
                } else {
                    // With no binder, or a dead one, the result cannot finish, so it is cancelled.
                    if (binder == null || !binder.isBinderAlive()) {
                        pendingResult.zaa(null);
                        pendingResult.cancel();
                        ((mm) null).ˏ(pendingResult.zal());
                    } else {
                        ServiceDeathRecipient serviceDeathRecipient = new ServiceDeathRecipient(pendingResult, null, binder, null);
                        pendingResult.zaa(serviceDeathRecipient);

                        try {
                            // Linking makes binderDied run if the service process dies later; a
                            // RemoteException here cancels the result.
                            binder.linkToDeath(serviceDeathRecipient, 0);
                        } catch (RemoteException e) {
                            pendingResult.cancel();
                            ((mm) null).ˏ(pendingResult.zal());
                        }
                    }
                }
                // Every branch with a non-null zal() stops tracking the result.
                pendingResults.remove(pendingResult);
            }
        }
    }


    /**
     * Delivers {@link #CONNECTION_LOST} to every tracked pending result.
     */
    public final void onConnectionLost() {
        BasePendingResult[] results = (BasePendingResult[]) pendingResults.toArray(EMPTY_RESULTS);
        for (BasePendingResult pendingResult : results) {
            // Results that are already ready keep their outcome, and only the others are failed.
            pendingResult.forceFailureUnlessReady(CONNECTION_LOST);
        }
    }
}
