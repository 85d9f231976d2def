// Stand-in for Firebase Auth: what proves an account: a provider, the account's identifier (a
// phone number or an email) and, for a password, the secret.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String identifier;
    final String secret;

    AuthCredential(String provider, String identifier, String secret) {
        this.provider = provider;
        this.identifier = identifier;
        this.secret = secret;
    }

    public String getProvider() {
        return provider;
    }
}
