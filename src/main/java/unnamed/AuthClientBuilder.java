/*
 * Client factory for the Google Play services Api machinery. When a connection is set up, it turns
 * the supplied context, looper, client settings and connection callbacks into an AuthClient.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import android.content.Context;
import android.os.Looper;

final class AuthClientBuilder extends Api.AbstractClientBuilder<Api.Client, Object> {

    @Override
    public final Api.Client buildClient(
            Context context, Looper looper, ClientSettings clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options argument is not passed on. Only the context, looper, settings and the two
        // callbacks reach the new AuthClient.
        return new AuthClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
