/*
 * A subclass passes its descriptor to the constructor and overrides dispatchTransaction for its
 * own codes. onTransact sends system codes to Binder, checks the caller's token, then dispatches.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The base of the services' binder stubs: a binder that is its own interface, checks the caller's
 * interface token and hands each call to dispatchTransaction; system transactions go to Binder.
 */
public abstract class RemoteBinderBase extends Binder implements IInterface {
    /**
     * No descriptor is attached, so queryLocalInterface does not find this object.
     */
    protected RemoteBinderBase() {
    }

    /**
     * Once attached, queryLocalInterface with this descriptor returns this object to callers in
     * the same process.
     */
    protected RemoteBinderBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one call; false for a code this interface does not know. */
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions such as ping and dump, which
        // carry no interface token.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Reads the token the caller wrote first and throws SecurityException when it differs;
        // data is then positioned at the call's own arguments.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }
}
