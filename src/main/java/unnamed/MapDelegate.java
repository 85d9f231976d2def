package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Binder-backed map interface, so every call can throw RemoteException when the remote call fails.
 */
public interface MapDelegate extends IInterface {
  void animateCamera(com.google.android.gms.dynamic.b update)
      throws RemoteException;

  void moveCamera(com.google.android.gms.dynamic.b update)
      throws RemoteException;

  IRemoteService addMarker(com.google.android.gms.maps.model.d options)
      throws RemoteException;

  void setOnCameraChangeListener(CameraChangeListener listener)
      throws RemoteException;

  void setTrafficEnabled(boolean enabled)
      throws RemoteException;

  /**
   * Takes the listener type exactly as declared here.
   */
  void setOnMapClickListener(CameraIdleListener listener)
      throws RemoteException;

  CameraPosition getCameraPosition()
      throws RemoteException;

  ProjectionDelegate getProjection()
      throws RemoteException;
}
