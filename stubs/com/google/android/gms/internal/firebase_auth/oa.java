// Stand-in for Firebase Auth's internals: a request type of its service (see AuthRequest).
package com.google.android.gms.internal.firebase_auth;

public final class oa extends AuthRequest {
    public oa(String body) {
        super(body);
    }
}
