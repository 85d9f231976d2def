// Stand-in for Firebase Auth's internals: the base of the request types its service calls take,
// each carrying its fields as one JSON body.
package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AuthRequest implements Parcelable {
    private final String body;

    protected AuthRequest(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
    }
}
