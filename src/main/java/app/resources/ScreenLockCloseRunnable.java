/*
 * RxJava Action that, when run, calls the static ScreenLockActionHandler.onClose with the handler
 * captured at construction.
 */
package app.resources;

import io.reactivex.functions.Action;

final class ScreenLockCloseRunnable implements Action {
   private final ScreenLockActionHandler handler;

   public ScreenLockCloseRunnable(ScreenLockActionHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void run() {
      ScreenLockActionHandler.onClose(this.handler);
   }
}
