/*
 * Holds what a provider check needs: the identity-provider response, the callback that ends the
 * flow and the value given to handleSuccess. The callback ends it in one of three ways: success
 * with that value, a result through setResult, or startLinking with a provider name and the
 * response.
 */
package unnamed;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.f;

/** Checks a response's provider against the account's and ends the flow accordingly. */
class ProviderResultHandler {
    final IdpResponse response;
    final Callback callback;
    final Object successValue;

    ProviderResultHandler(IdpResponse response, Callback callback, Object successValue) {
        this.response = response;
        this.callback = callback;
        this.successValue = successValue;
    }

    interface Callback {
        void handleSuccess(Object value);

        void setResult(f<?> result);

        void startLinking(String provider, IdpResponse response);
    }
}
