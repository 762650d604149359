/*
 * Runnable that showFingerprintStatus posts with a 300 ms delay. When it runs, it tells the host
 * that fingerprint authentication succeeded.
 */
package app.resources;

final class FingerprintRetryTask implements Runnable {
   private final FingerprintPresenterImpl presenter;

   public FingerprintRetryTask(FingerprintPresenterImpl presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      FingerprintPresenterImpl.notifyAuthenticationSuccess(this.presenter);
   }
}
