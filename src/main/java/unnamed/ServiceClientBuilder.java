/*
 * Client factory for the Play services Api machinery. It builds a ServiceClient from the
 * connection inputs and the options supplied for the API.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import android.content.Context;
import android.os.Looper;

final class ServiceClientBuilder extends Api.AbstractClientBuilder<Api.Client, Object> {
    @Override
    public final Api.Client buildClient(
            Context context, Looper looper, ClientSettings settings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener
    ) {
        // The options must be a ServiceClientOptions, or a ClassCastException is thrown when the
        // client is built. A null value passes the cast unchanged.
        ServiceClientOptions clientOptions = (ServiceClientOptions) options;
        return new ServiceClient(context, looper, settings, clientOptions, connectionCallbacks, connectionFailedListener);
    }
}
