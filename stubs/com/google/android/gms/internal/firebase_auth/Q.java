// Stand-in for Firebase Auth's internals: a request type of its service (see AuthRequest).
package com.google.android.gms.internal.firebase_auth;

public final class Q extends AuthRequest {
    public Q(String body) {
        super(body);
    }
}
