// Stand-in for Firebase Auth: makes email and password credentials.
package com.google.firebase.auth;

public final class g {
    private g() {
    }

    public static AuthCredential a(String email, String password) {
        return new AuthCredential("password", email, password);
    }
}
