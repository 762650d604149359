// Stand-in for com.huawei.gamebox.plugin.gameservice.service.ICallback (Huawei game buoy service
// AIDL interface, not served by any registry). The app implements it to receive the service's replies.
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICallback extends IInterface {

    void response(String method, String data) throws RemoteException;

    void onInit(int dialogType) throws RemoteException;

    void openView(String url) throws RemoteException;

    /**
     * Local base for implementations; it is its own binder.
     */
    abstract class Stub extends Binder implements ICallback {

        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
