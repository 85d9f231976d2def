// Stand-in for Firebase Auth (a sign-in service, not served here): holds the user that the
// FirebaseUI stand-in's phone screen signs in, and remembers each account's display name.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    final Map<String, String> displayNames = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the account of a phone number, with the display name it last had. */
    public FirebaseUser signInWithPhoneNumber(String phoneNumber) {
        currentUser = new FirebaseUser(this, phoneNumber);
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
