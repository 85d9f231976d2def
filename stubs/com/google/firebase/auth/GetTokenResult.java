// Stand-in for Firebase Auth: an id token; c() gives it, as the app calls it.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String c() {
        return token;
    }
}
