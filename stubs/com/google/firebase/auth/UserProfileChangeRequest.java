// Stand-in for Firebase Auth: a change of the account's display name.
package com.google.firebase.auth;

public class UserProfileChangeRequest {
    final String displayName;

    UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    public static class Builder {
        private String displayName;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        /** Builds the request. */
        public UserProfileChangeRequest a() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
