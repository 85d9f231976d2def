/*
 * Handles a successful list of provider ids: if it includes the response's provider, the stored
 * success value goes to handleSuccess; an empty list sets an error result with code 3; otherwise
 * linking starts with the first listed provider.
 */
package unnamed;

import com.firebase.ui.auth.FirebaseUiException;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

class ProvidersSuccessListener implements OnSuccessListener<List<String>> {
    final ProviderResultHandler handler;

    ProvidersSuccessListener(ProviderResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(List<String> list) {
        if (list.contains(this.handler.response.getProvider())) {
            ProviderResultHandler resultHandler = this.handler;
            resultHandler.callback.handleSuccess(resultHandler.successValue);
        } else if (list.isEmpty()) {
            this.handler.callback.setResult(com.firebase.ui.auth.data.model.f.a(new FirebaseUiException(3, "No supported providers.")));
        } else {
            this.handler.callback.startLinking(list.get(0), this.handler.response);
        }
    }
}
