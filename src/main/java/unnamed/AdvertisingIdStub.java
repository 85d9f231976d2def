/*
 * Turns a raw IBinder into an AdvertisingIdInterface: null gives null, a same-process object
 * registered under the service descriptor is returned directly, and anything else is wrapped in an
 * AdvertisingIdProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends RemoteBinderBase implements AdvertisingIdInterface {
    public static AdvertisingIdInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (localInterface instanceof AdvertisingIdInterface) {
            return (AdvertisingIdInterface) localInterface;
        }
        return new AdvertisingIdProxy(binder);
    }
}
