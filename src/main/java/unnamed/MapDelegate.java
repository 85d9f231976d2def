/*
 * Binder interface for driving a map. Camera moves and animations take wrapped camera updates, and
 * markers are added from MarkerOptions. Listeners, traffic display, camera position and projection
 * are also set or read through it. Every method declares RemoteException, so any call can fail
 * across the process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

public interface MapDelegate extends IInterface {
  void animateCamera(IObjectWrapper update)
      throws RemoteException;

  void moveCamera(IObjectWrapper update)
      throws RemoteException;

  IRemoteService addMarker(MarkerOptions options)
      throws RemoteException;

  void setOnCameraChangeListener(CameraChangeListener listener)
      throws RemoteException;

  void setTrafficEnabled(boolean enabled)
      throws RemoteException;

  void setOnMapClickListener(CameraIdleListener listener)
      throws RemoteException;

  CameraPosition getCameraPosition()
      throws RemoteException;

  ProjectionDelegate getProjection()
      throws RemoteException;
}
