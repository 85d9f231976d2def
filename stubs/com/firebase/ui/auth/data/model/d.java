// Stand-in for FirebaseUI Auth: a sign-in flow's parameters: a, the app's name, and c(), whether
// an anonymous user is upgraded rather than replaced.
package com.firebase.ui.auth.data.model;

public final class d {
    public final String a;
    private final boolean anonymousUpgrade;

    public d(String appName, boolean anonymousUpgrade) {
        this.a = appName;
        this.anonymousUpgrade = anonymousUpgrade;
    }

    public boolean c() {
        return anonymousUpgrade;
    }
}
