/*
 * Reads the device's advertising id and limit-ad-tracking flag by binding straight to the
 * advertising id service and making two raw binder transactions, with no client library.
 * fetchAdvertisingInfo binds an AdIdServiceConnection and blocks on its one-slot queue until
 * onServiceConnected hands over the binder. It then wraps the binder in an AdIdServiceProxy for
 * the two reads and unbinds once the bind has succeeded, whatever the outcome. The result comes
 * back as an immutable AdIdInfo, and the call blocks, so it has to run off the main thread.
 */
package app.resources;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdIdFetcher {

    /**
     * Throws in four cases: a main-thread caller, the store package not being installed, the bind
     * being refused, or a failed transaction; otherwise it waits with no time limit for the
     * connection.
     */
    public static AdIdInfo fetchAdvertisingInfo(Context context) throws Exception {

        // By default the main thread delivers onServiceConnected, so blocking on take() there
        // would never receive the binder.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        // This is only a presence check: the result is discarded, and a missing package throws
        // NameNotFoundException before any bind is attempted.
        context.getPackageManager().getPackageInfo("com.android.vending", 0);

        AdIdServiceConnection serviceConnection = new AdIdServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");

        // A false result means the bind could not be made, so the call fails before the try block
        // that unbinds.
        boolean shouldBind = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (!shouldBind) {
            throw new IOException("Google Play connection failed");
        }

        try {
            // The flag is set before waiting, so a second wait on the same connection would throw
            // instead of blocking on an already emptied queue.
            if (serviceConnection.bound) {
                throw new IllegalStateException();
            }
            serviceConnection.bound = true;
            // This blocks with no timeout until onServiceConnected puts the binder into the queue.
            IBinder binder = serviceConnection.binderQueue.take();
            AdIdServiceProxy serviceProxy = new AdIdServiceProxy(binder);

            String advertisingId = serviceProxy.getAdvertisingId();
            int limitAdTrackingEnabled = serviceProxy.getLimitAdTrackingFlag();

            return new AdIdInfo(advertisingId, limitAdTrackingEnabled);
        } finally {
            // Runs whether the reads succeed or throw, so the binding does not outlive this call.
            context.unbindService(serviceConnection);
        }
    }


    /**
     * Holds information about the AdInfo
     */
    public static final class AdIdInfo {
        public final String advertisingId;
        /**
         * Possible values 0, 1 - User opted out, 0 - otherwise
         * Not required when -1, i.e failure scenario
         */
        public final int limitAdTracking;

        public AdIdInfo(String advertisingId, int limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }
    }


    /**
     * Holds information about {@link ServiceConnection}.
     */
    static final class AdIdServiceConnection implements ServiceConnection {

        boolean bound = false;
        /**
         * A capacity of 1 passes exactly one binder from the callback thread to the waiting
         * caller.
         */
        final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // put waits while the single slot is still full, and any exception it throws, such
                // as an interrupt, is ignored.
                this.binderQueue.put(service);
            } catch (Exception e) {
                //no-op
            }
        }

        /**
         * There is nothing to clean up, because the binder is used once and the caller unbinds
         * right afterwards.
         */
        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // no-op
        }
    }


    /**
     * Provide {@link IBinder} instance along with helper methods for service communication.
     */
    static final class AdIdServiceProxy implements IInterface {

        private IBinder binder;

        public AdIdServiceProxy(IBinder pBinder) {
            this.binder = pBinder;
        }

        @Override
        public final IBinder asBinder() {
            return this.binder;
        }

        /**
         * Obtain advertisingId
         *
         * @return advertisingId
         * @throws RemoteException
         */
        public final String getAdvertisingId() throws RemoteException {
            // Parcels come from a shared pool and are recycled in the finally block even when the
            // transaction throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The remote side checks this token against its interface, and a mismatch comes
                // back as an exception from readException.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // With flags 0 the call is synchronous, so reply is filled before transact
                // returns.
                this.binder.transact(1, data, reply, 0);
                // Rethrows any exception the service wrote into the reply before the payload is
                // read.
                reply.readException();
                String id = reply.readString();
                return id;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        /**
         * Obtain advertising opt out state
         *
         * @return 1 , else 0
         * @throws RemoteException
         */
        public final int getLimitAdTrackingFlag() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(1);
                // Follows the same synchronous pattern as getAdvertisingId but with code 2; the
                // reply holds an exception header followed by one int.
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                int limitedTracking = reply.readInt();
                return limitedTracking;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
