/*
 * RxJava Action that calls the static ScreenLockActionHandler.applyAction with the handler, action
 * and text captured at construction. These values are fixed when the Action is built, not when it
 * runs.
 */
package app.resources;

import app.resources.ScreenLockNavigation.ScreenLockAction;

import io.reactivex.functions.Action;

final class ScreenLockActionRunnable implements Action {
   private final ScreenLockActionHandler handler;
   private final ScreenLockAction action;
   private final String text;

   public ScreenLockActionRunnable(ScreenLockActionHandler handler, ScreenLockAction action, String text) {
      this.handler = handler;
      this.action = action;
      this.text = text;
   }

   @Override
   public final void run() {
      ScreenLockActionHandler.applyAction(this.handler, this.action, this.text);
   }
}
