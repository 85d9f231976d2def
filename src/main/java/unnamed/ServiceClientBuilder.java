package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Creates a ServiceClient from the options passed in by the API framework.
 */
final class ServiceClientBuilder extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.f a(
            Context context, Looper looper, com.google.android.gms.common.internal.e settings, Object options,
            com.google.android.gms.common.api.d.b connectionCallbacks,
            com.google.android.gms.common.api.d.c connectionFailedListener
    ) {
        // Options must be a ServiceClientOptions or null; any other type throws
        // ClassCastException.
        ServiceClientOptions clientOptions = (ServiceClientOptions) options;
        return new ServiceClient(context, looper, settings, clientOptions, connectionCallbacks, connectionFailedListener);
    }
}
