/*
 * Two outcomes go to separate methods: a value of type f, or the updated credential when an
 * account collides.
 */
package unnamed;

import com.firebase.ui.auth.data.model.f;
import com.google.firebase.auth.AuthCredential;

/** Told how a sign-in ended: a failure's result, or a collision with an existing account. */
interface AuthResultHandler {
    void handleResult(f<?> result);

    void handleCollision(AuthCredential updatedCredential);
}
