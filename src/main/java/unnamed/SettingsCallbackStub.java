package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Maps transaction code 1 to onSettingsResult.
 */
public abstract class SettingsCallbackStub extends LocationBinder implements SettingsCallbacks {
    public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            // Any other code returns false and is left unhandled here.
            return false;
        }
        onSettingsResult(LocationParcels.createFromParcel(parcel, com.google.android.gms.location.i.CREATOR));
        return true;
    }
}
