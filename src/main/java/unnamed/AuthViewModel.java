/*
 * Abstract base for operation view models with input type T and result type f parameterized by
 * IdpResponse. Subclasses supply the handling of activity results and auth responses.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

public abstract class AuthViewModel<T> extends OperationViewModel<T, com.firebase.ui.auth.data.model.f<com.firebase.ui.auth.IdpResponse>> {
    protected AuthViewModel(Application app) {
        super(app);
    }


    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void handleResponse(AuthResponse response);
}
