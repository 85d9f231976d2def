/*
 * Reads a Parcelable that may be absent: an int flag comes first, and the creator reads the value
 * only when that flag is non-zero.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads an optional parcelable: a non-zero int, then the value; zero for none. */
final class CredentialsParcels {
    private CredentialsParcels() {
    }

    static <T extends Parcelable> T createFromParcel(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
