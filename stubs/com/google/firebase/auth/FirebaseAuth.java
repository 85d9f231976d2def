// Stand-in for Firebase Auth (a sign-in service, not served here): holds the user that the
// FirebaseUI stand-in's phone screen signs in, remembers each account's display name, and signs
// in by a credential: a phone, or an email and password linked to a phone account. One instance
// serves each Firebase app.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Map<String, FirebaseAuth> BY_APP = new HashMap<>();
    final Map<String, String> displayNames = new HashMap<>();
    /** Linked email credentials, by email: the password and the phone account. */
    final Map<String, String[]> emailAccounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        return BY_APP.computeIfAbsent(app.getName(), name -> new FirebaseAuth());
    }

    /** Signs in with an email and password linked to an account. */
    public Task<AuthResult> a(String email, String password) {
        return a(g.a(email, password));
    }

    /** Signs in with a credential: a phone's, or a linked email's with its password. */
    public Task<AuthResult> a(AuthCredential credential) {
        if (credential.provider.equals("phone")) {
            // Any phone number signs in unchecked, while Firebase Auth needs a verified code.
            return Tasks.forResult(new AuthResult(signInWithPhoneNumber(credential.identifier)));
        }
        String[] account = emailAccounts.get(credential.identifier);
        if (account == null || !account[0].equals(credential.secret)) {
            // Both cases fail with IllegalArgumentException, while Firebase Auth gives
            // FirebaseAuthInvalidUserException or FirebaseAuthInvalidCredentialsException.
            return Tasks.forException(new IllegalArgumentException("The email or password is wrong"));
        }
        return Tasks.forResult(new AuthResult(signInWithPhoneNumber(account[1])));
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
