/*
 * Runs one cleanup from two triggers, binder death and the pending result's callback. The result,
 * callback and binder are held only through weak references, so this recipient never keeps them
 * alive.
 */
package app.resources;

import android.os.IBinder;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.lang.ref.WeakReference;
import java.util.NoSuchElementException;

import app.resources.lj;
import app.resources.lk;
import app.resources.mm;

/**
 * Notifies the holder with the pending result and unlinks from the binder when the binder dies
 * or the pending result calls back.
 */
final class ServiceDeathRecipient implements IBinder.DeathRecipient, lk {
  /**
   * Each reference may be cleared independently, so notifyAndUnlink re-reads and null-checks every
   * one.
   */
  private final WeakReference<mm> callbackRef;
  private final WeakReference<BasePendingResult<?>> resultRef;
  private final WeakReference<IBinder> binderRef;

  private ServiceDeathRecipient(BasePendingResult<?> result, mm callback, IBinder binder) {
    this.callbackRef = new WeakReference(callback);
    this.resultRef = new WeakReference(result);
    this.binderRef = new WeakReference(binder);
  }

  @Override
  public final void ˊ(BasePendingResult<?> result) {
    notifyAndUnlink();
  }

  @Override
  public final void binderDied() {
    notifyAndUnlink();
  }

  private final void notifyAndUnlink() {
    BasePendingResult result = (BasePendingResult) this.resultRef.get();
    mm callback = this.callbackRef.get();
    // The callback runs only while both the callback and the result are still reachable.
    if (!(callback == null || result == null)) {
      callback.ˏ(result.zal());
    }
    IBinder binder = (IBinder) this.binderRef.get();
    if (binder != null) {
      try {
        // Android throws NoSuchElementException when the recipient is no longer linked; swallowing
        // it lets both triggers run this cleanup without failing.
        binder.unlinkToDeath(this, 0);
      } catch (NoSuchElementException e) {
      }
    }
  }

  /**
   * Package-visible constructor used by PendingResultRegistry; the last argument is never read.
   */
  ServiceDeathRecipient(BasePendingResult result, mm callback, IBinder binder, lj marker) {
    this(result, callback, binder);
  }
}
