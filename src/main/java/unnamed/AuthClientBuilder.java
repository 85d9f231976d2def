package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Creates an AuthClient. The options argument is ignored.
 */
final class AuthClientBuilder extends com.google.android.gms.common.api.a.a_2 {

    @Override
    public final com.google.android.gms.common.api.a.f a(
            Context context, Looper looper, com.google.android.gms.common.internal.e clientSettings, Object options,
            com.google.android.gms.common.api.d.b connectionCallbacks,
            com.google.android.gms.common.api.d.c connectionFailedListener) {
        return new AuthClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
