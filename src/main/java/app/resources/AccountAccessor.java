/*
 * Binder-style interface, through IInterface, for setting an account and toggling sync; either
 * call may throw RemoteException.
 */
package app.resources;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface
{
    void setAccount(final Account account) throws RemoteException;
    
    void setSyncEnabled(final boolean enabled) throws RemoteException;
}
