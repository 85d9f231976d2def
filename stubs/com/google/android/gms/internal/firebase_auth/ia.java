// Stand-in for Firebase Auth's internals: writes call arguments into a parcel.
package com.google.android.gms.internal.firebase_auth;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ia {
    private ia() {
    }

    /** An optional parcelable: 0 for none, else 1 and the value. */
    public static void a(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    /** A callback interface, as its binder. */
    public static void a(Parcel data, IInterface callbacks) {
        data.writeStrongBinder(callbacks == null ? null : callbacks.asBinder());
    }
}
