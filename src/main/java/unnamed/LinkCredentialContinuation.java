/*
 * Chains after a sign-in task. It takes the user from that task's result and passes linkCredential
 * to the user's a method, whose task becomes the chained result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

/** After a sign-in, links the other credential to the signed-in user. */
final class LinkCredentialContinuation implements Continuation<AuthResult, Task<AuthResult>> {
    private final AuthHelper helper;
    private final AuthCredential linkCredential;

    LinkCredentialContinuation(AuthHelper helper, AuthCredential linkCredential) {
        this.helper = helper;
        this.linkCredential = linkCredential;
    }

    @Override
    public Task<AuthResult> then(Task<AuthResult> task) throws Exception {
        // getResult throws if the sign-in task failed, so that failure passes down the chain and
        // the credential is never used.
        return task.getResult().getUser().a(linkCredential);
    }
}
