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
        return Tasks.forResult(new GetTokenResult(idTokenFor(phoneNumber)));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        auth.displayNames.put(phoneNumber, request.displayName);
        return Tasks.forResult(null);
    }

    /** The id token of a phone number's account, as the sign-in service signs it. */
    public static String idTokenFor(String phoneNumber) {
        byte[] claims = ("signin:" + phoneNumber).getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(claims, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
