// Stand-in for com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService (Huawei game buoy
// service AIDL interface, not served by any registry). The stand-in has no transport to a remote
// game service, so only a binder that already holds a local IGameBuoyService yields an interface.
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IGameBuoyService extends IInterface {

    void request(RequestInfo request, ICallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IGameBuoyService {

        private static final String DESCRIPTOR = "com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local service held by the binder, or null when there is none (always the
         * case for a binder from another process, since HMS is unavailable).
         */
        public static IGameBuoyService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IGameBuoyService ? (IGameBuoyService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
