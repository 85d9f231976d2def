/*
 * Implements the advertising id interface by marshalling each call into Parcels and sending them
 * across the IBinder it was given.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls the advertising id service in another process through its binder. */
final class AdvertisingIdProxy implements AdvertisingIdInterface {
    /**
     * Written first as the interface token, so the service side can check the caller speaks its
     * interface.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    private final IBinder remote;

    AdvertisingIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Flags 0 makes this a blocking two-way call, so the reply parcel is filled before
            // transact returns.
            remote.transact(1, data, reply, 0);
            // Rethrows an exception the service wrote into the reply, before any string is read.
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels go back to the pool on every path, a thrown RemoteException included.
            reply.recycle();
            data.recycle();
        }
    }
}
