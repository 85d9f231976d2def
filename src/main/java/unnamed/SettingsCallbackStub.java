/*
 * Receiving end of the settings callback binder interface. Transaction 1 reads a
 * LocationSettingsResult from the parcel and passes it to onSettingsResult.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class SettingsCallbackStub extends RemoteBinderBase implements SettingsCallbacks {
    public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        // No reply is written for this transaction. Any code other than 1 returns false.
        onSettingsResult(CredentialsParcels.createFromParcel(parcel, LocationSettingsResult.CREATOR));
        return true;
    }
}
