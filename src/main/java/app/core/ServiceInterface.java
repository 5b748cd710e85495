/*
 * Binder interface that exposes a code and a CallbackResult; either call may throw
 * RemoteException.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceInterface extends IInterface {
  public int getCode() throws RemoteException;

  public app.core.CallbackResult getResult() throws RemoteException;
}
