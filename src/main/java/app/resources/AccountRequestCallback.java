/*
 * Binder-style callback interface whose methods deliver an AccountAccessor with an Account, an
 * AccountAccessor with a string, or a boolean result; each may throw RemoteException.
 */
package app.resources;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountRequestCallback extends IInterface {

    void onAccountReceived(AccountAccessor accountAccessor, Account account) throws RemoteException;

    void onTokenReceived(AccountAccessor accountAccessor, String str) throws RemoteException;

    void onResult(boolean bool) throws RemoteException;

}
