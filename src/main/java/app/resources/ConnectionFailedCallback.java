/*
 * Dispatch task that holds a failed ConnectionResult. When the dispatcher runs it, it passes that
 * result to the coordinator's listener through onConnectionFailed.
 */
package app.resources;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailedCallback extends BaseDispatchTask {
   private final ConnectionResult result;
   private final ConnectionCoordinator coordinator;

   ConnectionFailedCallback(ConnectionCoordinator coordinator, Dispatcher dispatcher, ConnectionResult result) {
      super(dispatcher);
      this.coordinator = coordinator;
      this.result = result;
   }

   @Override
   public final void dispatch() {
      coordinator.listener.onConnectionFailed(result);
   }
}
