// Stand-in for Firebase Auth's internals: a request type of its service (see AuthRequest).
package com.google.android.gms.internal.firebase_auth;

public final class Z extends AuthRequest {
    public Z(String body) {
        super(body);
    }
}
