/*
 * A binder-side listener: each camera change arrives as a CameraPosition, and handling it may
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

/** Told when the map's camera changes. */
public interface CameraChangeListener extends IInterface {
    void onCameraChange(CameraPosition position) throws RemoteException;
}
