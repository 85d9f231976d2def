/*
 * Connects to a Google Play services service through GmsClient: the base class binds with the
 * start action and descriptor returned here, and hands the resulting binder to
 * createServiceInterface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/** The client of the Google Play services credentials service. */
final class AuthClient extends GmsClient<IInterface> {
    AuthClient(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The 68 is passed to GmsClient unchanged, together with the settings and the connection
        // and failure callbacks of the GoogleApiClient.
        super(context, looper, 68, settings, callbacks, failedListener);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return binder.queryLocalInterface(getServiceDescriptor());
    }

    @Override
    protected String getServiceDescriptor() {
        // The descriptor and the start action must match what the service declares for binding to
        // find it.
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }
}
