/*
 * Binder interface with a single callback for when the camera becomes idle.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraIdleListener extends IInterface {
    void onCameraIdle() throws RemoteException;
}
