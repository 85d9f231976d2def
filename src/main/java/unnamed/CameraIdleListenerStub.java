/*
 * Receiving end of the camera-idle binder interface. Incoming transactions are dispatched to
 * onCameraIdle, which subclasses implement.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CameraIdleListenerStub extends RemoteBinderBase implements CameraIdleListener {
    public CameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction code 1 is handled. Any other code returns false to report it as not
        // handled.
        if (i != 1) {
            return false;
        }
        onCameraIdle();
        // The empty reply is written only after the callback returns normally. If onCameraIdle
        // throws, this line is never reached.
        parcel2.writeNoException();
        return true;
    }
}
