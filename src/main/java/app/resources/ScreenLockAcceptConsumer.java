/*
 * RxJava Consumer that discards the emitted item and calls the static
 * ScreenLockActionHandler.onActionAccepted with the handler and action fixed at construction.
 * Because it is raw-typed, it accepts an emission of any type.
 */
package app.resources;

import app.resources.ScreenLockNavigation.ScreenLockAction;

import io.reactivex.functions.Consumer;

final class ScreenLockAcceptConsumer implements Consumer {
   private final ScreenLockActionHandler handler;
   private final ScreenLockAction action;

   public ScreenLockAcceptConsumer(ScreenLockActionHandler handler, ScreenLockAction action) {
      this.handler = handler;
      this.action = action;
   }

   @Override
   public final void accept(Object obj) {
      ScreenLockActionHandler.onActionAccepted(this.handler, this.action);
   }
}
