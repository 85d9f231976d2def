// Stand-in for FirebaseUI Auth: the outcome of the sign-in screen; d() gives its error.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    static final String EXTRA_PHONE = "idp_phone";
    static final String EXTRA_ERROR = "idp_error";

    private final String phoneNumber;
    private final Exception error;

    IdpResponse(String phoneNumber, Exception error) {
        this.phoneNumber = phoneNumber;
        this.error = error;
    }

    /** The response a sign-in result carries, or null when the screen gave none. */
    public static IdpResponse fromResultIntent(Intent data) {
        if (data == null || !(data.hasExtra(EXTRA_PHONE) || data.hasExtra(EXTRA_ERROR))) {
            return null;
        }
        String error = data.getStringExtra(EXTRA_ERROR);
        // The error comes back as a plain Exception with only its message, not a
        // FirebaseUiException with an error code as in FirebaseUI.
        return new IdpResponse(data.getStringExtra(EXTRA_PHONE), error == null ? null : new Exception(error));
    }

    /** The provider the response comes from; this stand-in signs in by phone only. */
    public String getProvider() {
        return "phone";
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Exception d() {
        return error;
    }
}
