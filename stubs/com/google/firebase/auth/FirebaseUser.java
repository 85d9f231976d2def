// Stand-in for Firebase Auth: a signed-in account. Its id token is one the backend stand-in
// accepts for that phone number.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String phoneNumber;

    FirebaseUser(FirebaseAuth auth, String phoneNumber) {
        this.auth = auth;
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayName() {
        return auth.displayNames.get(phoneNumber);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored; the token is made anew on every call.
        return Tasks.forResult(new GetTokenResult(idTokenFor(phoneNumber)));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // A request with no display name set clears the name here, while Firebase Auth leaves it
        // unchanged.
        auth.displayNames.put(phoneNumber, request.displayName);
        return Tasks.forResult(null);
    }

    /** Whether the account is anonymous; phone accounts never are. */
    public boolean u() {
        return false;
    }

    /**
     * Links a credential to this account: an email and password then sign it in too. One that
     * belongs to another account fails with a collision.
     */
    public Task<AuthResult> a(AuthCredential credential) {
        String[] owner = auth.emailAccounts.get(credential.identifier);
        if (owner != null && !owner[1].equals(phoneNumber)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("The credential belongs to another account", credential));
        }
        if (credential.provider.equals("password")) {
            auth.emailAccounts.put(credential.identifier, new String[] {credential.secret, phoneNumber});
        }
        return Tasks.forResult(new AuthResult(this));
    }

    /** The id token of a phone number's account, as the sign-in service signs it. */
    public static String idTokenFor(String phoneNumber) {
        byte[] claims = ("signin:" + phoneNumber).getBytes(StandardCharsets.UTF_8);
        // The token is unsigned, unlike the signed JWT that Firebase Auth issues.
        return Base64.encodeToString(claims, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
