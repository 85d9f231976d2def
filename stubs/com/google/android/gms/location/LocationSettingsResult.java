// Stand-in for Google Play services location: a settings check's outcome as the service sends it.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Holds and parcels only a status, unlike the library class, which also carries location settings
 * states.
 */
public final class LocationSettingsResult implements Parcelable {
    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, flags);
    }

    public static final Creator<LocationSettingsResult> CREATOR = new Creator<LocationSettingsResult>() {
        @Override
        public LocationSettingsResult createFromParcel(Parcel source) {
            return new LocationSettingsResult(source.readParcelable(Status.class.getClassLoader()));
        }

        @Override
        public LocationSettingsResult[] newArray(int size) {
            return new LocationSettingsResult[size];
        }
    };
}
