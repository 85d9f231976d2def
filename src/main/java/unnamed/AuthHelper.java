/*
 * Keeps one lazily created singleton, guarded by a synchronized getter, that runs sign-in through
 * FirebaseAuth. The two signInOrLink methods use isUpgradingAnonymousUser to choose between the
 * current user's a(...) and the given FirebaseAuth's a(...). signIn and signInAndLinkCredential
 * instead use the auth field, which getAuth fills once with a FirebaseAuth for a separate app
 * named by appName, copied from the app named in params.a.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class AuthHelper {
    private static AuthHelper instance;
    private static String appName = "FUIScratchApp";
    public FirebaseAuth auth;

    private AuthHelper() {
    }

    public static synchronized AuthHelper getInstance() {
        if (instance == null) {
            instance = new AuthHelper();
        }
        return instance;
    }

    /**
     * FirebaseApp.getInstance throws IllegalStateException when no app has that name, so the first
     * call copies the given app's context and options into a new app under appName, and later
     * calls find that app.
     */
    private FirebaseApp getOrCreateApp(FirebaseApp firebaseApp) {
        try {
            return FirebaseApp.getInstance(appName);
        } catch (IllegalStateException e) {
            return FirebaseApp.initializeApp(firebaseApp.getApplicationContext(), firebaseApp.getOptions(), appName);
        }
    }

    private FirebaseAuth getAuth(com.firebase.ui.auth.data.model.d params) {
        if (this.auth == null) {
            this.auth = FirebaseAuth.getInstance(getOrCreateApp(FirebaseApp.getInstance(params.a)));
        }
        return this.auth;
    }

    public Task<AuthResult> signInOrLinkWithEmail(FirebaseAuth firebaseAuth, com.firebase.ui.auth.data.model.d params,
            String email, String password) {
        if (isUpgradingAnonymousUser(firebaseAuth, params)) {
            return firebaseAuth.getCurrentUser().a(com.google.firebase.auth.g.a(email, password));
        }
        return firebaseAuth.a(email, password);
    }

    public Task<AuthResult> signInOrLinkWithCredential(FirebaseAuth firebaseAuth,
            com.firebase.ui.auth.data.model.d params, AuthCredential credential) {
        if (isUpgradingAnonymousUser(firebaseAuth, params)) {
            return firebaseAuth.getCurrentUser().a(credential);
        }
        return firebaseAuth.a(credential);
    }

    /**
     * True only when params.c() holds and a current user exists whose u() is true; the null check
     * keeps u() from being called on a missing user.
     */
    public boolean isUpgradingAnonymousUser(FirebaseAuth firebaseAuth, com.firebase.ui.auth.data.model.d params) {
        return params.c() && firebaseAuth.getCurrentUser() != null && firebaseAuth.getCurrentUser().u();
    }

    public Task<AuthResult> signIn(AuthCredential credential, com.firebase.ui.auth.data.model.d params) {
        return getAuth(params).a(credential);
    }

    public Task<AuthResult> signInAndLinkCredential(AuthCredential credential, AuthCredential linkCredential,
            com.firebase.ui.auth.data.model.d params) {
        // The second credential goes to LinkCredentialContinuation, which runs only after the
        // first sign-in task completes.
        return getAuth(params).a(credential).continueWithTask(new LinkCredentialContinuation(this, linkCredential));
    }
}
