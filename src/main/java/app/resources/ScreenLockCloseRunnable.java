package app.resources;

/**
 * Calls onClose for the captured handler when run.
 */
final class ScreenLockCloseRunnable implements Action3 {
   private final ScreenLockActionHandler handler;

   public ScreenLockCloseRunnable(ScreenLockActionHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void run() {
      ScreenLockActionHandler.onClose(this.handler);
   }
}
