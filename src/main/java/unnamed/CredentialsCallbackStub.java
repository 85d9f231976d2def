/*
 * Receiving end of the credentials callback binder interface. It reads each incoming transaction's
 * arguments from the parcel and calls the matching abstract callback, leaving the handling to
 * subclasses.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

public abstract class CredentialsCallbackStub
        extends RemoteBinderBase
        implements CredentialsCallbacks {

    public CredentialsCallbackStub() {
        super("com.google.android.gms.auth.api.credentials.internal.ICredentialsCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 reads a Status and then a Credential, code 2 reads only a Status, and code 3
        // reads a Status and then a string. Any other code returns false. Arguments must be read
        // in the order the sender wrote them.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return false;
                }
                onCredentialDeleted(CredentialsParcels.createFromParcel(parcel, Status.CREATOR), parcel.readString());
                parcel2.writeNoException();
                return true;
            }
            onOperationStatus(CredentialsParcels.createFromParcel(parcel, Status.CREATOR));
        } else {
            onCredentialRetrieved(CredentialsParcels.createFromParcel(parcel, Status.CREATOR), CredentialsParcels.createFromParcel(parcel, Credential.CREATOR));
        }
        // Codes 1 and 2 share this reply write. Code 3 writes its own reply above and returns
        // early.
        parcel2.writeNoException();
        return true;
    }
}
