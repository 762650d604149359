/*
 * Manages a set of API clients through a state object that it swaps with switchToConnecting,
 * switchToConnected and switchToDisconnected. enqueue, execute, connect and the connection
 * callbacks all go to the current state. Each switch replaces the state under the shared lock and
 * wakes threads waiting in blockingConnect. Callbacks and exceptions are posted as messages to a
 * handler on the given looper.
 */
package app.resources;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class GoogleApiConnectionManager implements ConnectionManager,
    ConnectionListener {
  /**
   * Shared with the ConnectingState built here. It guards state switches and callback forwarding,
   * and connectionReady is created from it.
   */
  final Lock lock;
  /**
   * volatile, so isConnected and isConnecting, which read it without the lock, see the latest
   * state.
   */
  volatile ConnectionState connectionState;
  /**
   * Set only by switchToDisconnected. blockingConnect returns it when waiting ends without a
   * connection.
   */
  private ConnectionResult failureResult = null;
  private final Condition connectionReady;
  private final ConnectionHandler handler;
  private final Context context;
  private final AvailabilityChecker clientSettings;
  /**
   * Per-client connection results. disconnect clears them only while connected.
   */
  final Map<Api.AnyClientKey<?>, ConnectionResult> connectionResults = new HashMap<Api.AnyClientKey<?>, ConnectionResult>();
  final Map<Api.AnyClientKey<?>, Api.Client> clients;
  private final ApiSettings clientApis;
  private final Map<Api<?>, Boolean> optionalApis;
  private final Api.AbstractClientBuilder<? extends ClientExtension, ClientOptions> clientFactory;
  int pendingCount;
  final ControllerHost controllerHost;
  final CallbackHost callbackHost;

  public GoogleApiConnectionManager(
      Context context,
      ControllerHost service,
      Lock lock,
      Looper looper,
      AvailabilityChecker clientSettings,
      Map<Api.AnyClientKey<?>, Api.Client> clients,
      ApiSettings clientApis,
      Map<Api<?>, Boolean> optionalApis,
      Api.AbstractClientBuilder<? extends ClientExtension, ClientOptions> clientFactory,
      ArrayList<ConnectionRegistrar> connectionRegistrars,
      CallbackHost callbackHost) {
    this.context = context;
    this.lock = lock;
    this.clientSettings = clientSettings;
    this.clients = clients;
    this.clientApis = clientApis;
    this.optionalApis = optionalApis;
    this.clientFactory = clientFactory;
    this.controllerHost = service;
    this.callbackHost = callbackHost;
    for (ConnectionRegistrar _registrar : connectionRegistrars) {
      _registrar.register(this);
    }
    this.handler = new ConnectionHandler(this, looper);
    connectionReady = lock.newCondition();
    // Starts in ClientConnectionState, the same state that switchToDisconnected returns to.
    connectionState = new ClientConnectionState(this);
  }

  @Override
  public final <A extends Api.AnyClient, R extends Result, T extends ApiCalls.Call<R, A>> T enqueue(
      T request) {
    request.zas();
    return connectionState.enqueue(request);
  }

  @Override
  public final <A extends Api.AnyClient, T extends ApiCalls.Call<? extends Result, A>> T execute(
      T request) {
    request.zas();
    return connectionState.execute(request);
  }

  @Override
  public final void connect() {
    // Delegates to the current state, so the effect depends on which state is active.
    connectionState.onConnected();
  }

  @Override
  public final ConnectionResult blockingConnect() {
    connect();
    // Waits while the state is ConnectingState and rechecks after each signal from a switch
    // method.
    while (isConnecting()) {
      try {
        connectionReady.await();
      } catch (InterruptedException e) {
        // Restores the thread's interrupt flag and returns a result with code 15 instead of
        // throwing.
        Thread.currentThread().interrupt();
        return new ConnectionResult(15, null);
      }
    }
    if (isConnected()) {
      return ConnectionResult.RESULT_SUCCESS;
    }
    // If waiting ends unconnected, returns the stored failure result, or a result with code 13
    // when none was stored.
    return this.failureResult != null ? this.failureResult : new ConnectionResult(
        13, null);
  }

  @Override
  public final void disconnect() {
    // Only the connected state clears results; in any other state nothing changes.
    if (connectionState.isConnected()) {
      connectionResults.clear();
    }
  }

  @Override
  public final void onIdle() {
  }

  /**
   * Each switch method replaces the state and calls begin under the lock, then signals
   * connectionReady so that a waiting blockingConnect rechecks.
   */
  final void switchToConnecting() {
    lock.lock();
    try {
      connectionState =
          new ConnectingState(this, clientApis, optionalApis, clientSettings, clientFactory, lock,
              context);
      connectionState.begin();
      connectionReady.signalAll();
    } finally {
      lock.unlock();
    }
  }

  final void switchToConnected() {
    lock.lock();
    try {
      // The host's prepareForConnected runs before the connected state is created and begins.
      controllerHost.prepareForConnected();
      connectionState = new ConnectedState(this);
      connectionState.begin();
      connectionReady.signalAll();
    } finally {
      lock.unlock();
    }
  }

  final void switchToDisconnected(ConnectionResult connectionResult) {
    lock.lock();
    try {
      // The failure is stored before the state changes, so blockingConnect, once woken, can return
      // it.
      failureResult = connectionResult;
      connectionState = new ClientConnectionState(this);
      connectionState.begin();
      connectionReady.signalAll();
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final boolean isConnected() {
    // Connection status comes from the type of the current state, not from a separate flag.
    return connectionState instanceof ConnectedState;
  }

  @Override
  public final boolean isConnecting() {
    return connectionState instanceof ConnectingState;
  }

  @Override
  public final boolean tryDispatch(PendingRequest request) {
    return false;
  }

  @Override
  public final void signInIfConnected() {
    // The cast holds because isConnected has just checked that the state is a ConnectedState.
    if (isConnected()) {
      ((ConnectedState) connectionState).resume();
    }
  }

  @Override
  public final void onConnectionFailed(ConnectionResult result, Api<?> api, boolean isBackground) {
    // Callbacks reach the state while the lock is held. The switch methods take the same lock, so
    // the state cannot change in the middle of a callback.
    lock.lock();
    try {
      connectionState.onConnectionFailed(result, api, isBackground);
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final void onConnectionHint(Bundle bundle) {
    lock.lock();
    try {
      connectionState.onConnectionHint(bundle);
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final void onConnectionSuspended(int cause) {
    lock.lock();
    try {
      connectionState.onConnectionSuspended(cause);
    } finally {
      lock.unlock();
    }
  }

  final void postCallback(Callback callback) {
    // Callbacks go as what 1 and exceptions as what 2, so the handler can tell the two kinds of
    // message apart.
    Message message = handler.obtainMessage(1, callback);
    handler.sendMessage(message);
  }

  final void postException(RuntimeException e) {
    Message message = handler.obtainMessage(2, e);
    handler.sendMessage(message);
  }

  @Override
  public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    // String.valueOf turns a null prefix into text instead of throwing. The indent nests each
    // client's dump two spaces deeper.
    String indent = String.valueOf(prefix).concat("  ");
    writer.append(prefix).append("mState=").println(connectionState);
    // Dumps only the keys of the optional-API map, each followed by its client, found in clients
    // by api.zab().
    for (Api<?> api : optionalApis.keySet()) {
      writer.append(prefix).append(api.zad()).println(":");
      Api.Client client = clients.get(api.zab());
      client.dump(indent, fd, writer, args);
    }
  }
}
