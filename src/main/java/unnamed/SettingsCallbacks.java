package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback that delivers one settings result per call.
 */
public interface SettingsCallbacks extends IInterface {
    void onSettingsResult(com.google.android.gms.location.i result) throws RemoteException;
}
