/*
 * Binder interface reporting a version and checking compatibility with another such service.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    int getVersion() throws RemoteException;

    boolean isCompatibleWith(IRemoteService other) throws RemoteException;
}
