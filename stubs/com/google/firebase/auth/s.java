// Stand-in for Firebase Auth: a request type of its service (see AuthRequest).
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth.AuthRequest;

public final class s extends AuthRequest {
    public s(String body) {
        super(body);
    }
}
