/*
 * Binder interface for the results of credential operations: a retrieved credential with its
 * status, a deletion status with a string, and a bare operation status.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

public interface CredentialsCallbacks extends IInterface {
    void onCredentialRetrieved(Status status, Credential credential) throws RemoteException;

    void onCredentialDeleted(Status status, String value) throws RemoteException;

    void onOperationStatus(Status status) throws RemoteException;
}
