/*
 * Exposes one binder call that returns the advertising id string, or throws RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The advertising id service. */
public interface AdvertisingIdInterface extends IInterface {
    String getId() throws RemoteException;
}
