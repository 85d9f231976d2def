/*
 * GmsClient runs the connection to Google Play services and calls these overrides for the action
 * to bind with, the descriptor to expect and the interface over the bound binder.
 * ServiceClientOptions supplies the action and the descriptor.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/** The client of a Google Play services service named by its options. */
final class ServiceClient extends GmsClient<IInterface> {
    private final ServiceClientOptions options;

    ServiceClient(Context context, Looper looper, ClientSettings settings, ServiceClientOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, 0, settings, callbacks, failedListener);
        this.options = options;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        // Returns the object only when the binder is in this process and attached under this
        // descriptor; for a remote binder the result is null.
        return binder.queryLocalInterface(getServiceDescriptor());
    }

    @Override
    protected String getServiceDescriptor() {
        return options.serviceDescriptor;
    }

    @Override
    protected String getStartServiceAction() {
        return options.startServiceAction;
    }
}
