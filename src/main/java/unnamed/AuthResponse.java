/*
 * Carries the IdpResponse unchanged; the field is package-visible, so code in this package reads
 * it directly.
 */
package unnamed;

import com.firebase.ui.auth.IdpResponse;

/** A sign-in flow's answer to an AuthViewModel: the provider's response. */
public class AuthResponse {
    final IdpResponse response;

    public AuthResponse(IdpResponse response) {
        this.response = response;
    }
}
