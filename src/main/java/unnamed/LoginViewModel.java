/*
 * Runs the account's server calls and reports each one through its own LiveData. Every call first
 * publishes Idle, then a Callback subclass turns the ApiResponse into Success or Error through
 * publish. saveUserName must first get an id token from FirebaseUser, while updateName and logout
 * change local state only when the server succeeded. All three share the AppApi reached through
 * App's repository.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.AppPrefs;
import com.bridevel.fleeksoft.swmccitizen.Result;
import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseUser;

/**
 * The account's server calls: saving the name after the first sign-in, renaming, and logging out.
 * Each publishes Idle while the call runs, then Success or an Error with the server's message.
 */
public final class LoginViewModel extends ViewModel {
    private final MutableLiveData<Result<User>> loginState = new MutableLiveData<>();
    private final MutableLiveData<Result<String>> profileState = new MutableLiveData<>();
    private final MutableLiveData<Result<String>> logoutState = new MutableLiveData<>();

    public MutableLiveData<Result<User>> getLoginState() {
        return loginState;
    }

    public MutableLiveData<Result<String>> getProfileState() {
        return profileState;
    }

    public MutableLiveData<Result<String>> getLogoutState() {
        return logoutState;
    }

    /** Signs the account in to the server with its id token and gives it the name. */
    public void saveUserName(FirebaseUser user, String name) {
        loginState.setValue(new Result.Idle<>(null));
        user.getIdToken(false).addOnCompleteListener(task -> {
            // A failed or empty token task ends the call here with the exception's text;
            // String.valueOf gives "null" when there is no exception.
            if (!task.isSuccessful() || task.getResult() == null) {
                loginState.setValue(new Result.Error<>(String.valueOf(task.getException()), null));
                return;
            }
            // The token goes prefixed with "Bearer " together with the account's phone number; on
            // success loginState carries the returned User.
            api().saveUser("Bearer " + task.getResult().c(), user.getPhoneNumber(), name)
                    .enqueue(new Callback<User>(loginState) {
                        @Override
                        public void onResult(ApiResponse<User> response) {
                            publish(response, response.getData());
                        }
                    });
        });
    }

    /** Renames the signed-in user; the stored user takes the new name on success. */
    public void updateName(String name) {
        profileState.setValue(new Result.Idle<>(null));
        api().updateName(name).enqueue(new Callback<User>(profileState) {
            @Override
            public void onResult(ApiResponse<User> response) {
                // Local state changes only on success, and the value published is the server's
                // message, not the user.
                if (response.isSuccess()) {
                    AppPrefs prefs = App.Companion.getPrefs();
                    prefs.decrypt(response.getData().getName());
                }
                publish(response, response.getMessage());
            }
        });
    }

    /** Logs out on the server, then clears the stored user and the sign-in. */
    public void logout(Context context) {
        logoutState.setValue(new Result.Idle<>(null));
        api().logout().enqueue(new Callback<Object>(logoutState) {
            @Override
            public void onResult(ApiResponse<Object> response) {
                if (response.isSuccess()) {
                    // The stored user is cleared and the sign-in ended only after the server
                    // accepts the logout, so a failed call leaves the app signed in.
                    App.Companion.getPrefs().setUser(null);
                    AuthUI.getInstance().signOut();
                }
                publish(response, response.getMessage());
            }
        });
    }

    private static AppApi api() {
        return App.Companion.getRepo().getRemoteSource().getApiService();
    }

    /** Ends a call in its state: Success with the value and the server's message, else Error. */
    private abstract static class Callback<T> implements ApiCallback<T> {
        @SuppressWarnings("rawtypes")
        private final MutableLiveData state;

        Callback(MutableLiveData<?> state) {
            this.state = state;
        }

        @SuppressWarnings("unchecked")
        void publish(ApiResponse<?> response, Object value) {
            if (response.isSuccess()) {
                Result.Success<Object> success = new Result.Success<>(value);
                // A null server message becomes "" on Success but "Unknown error" on Error, so
                // either result always carries text.
                success.setMessage(response.getMessage() == null ? "" : response.getMessage());
                state.setValue(success);
            } else {
                String message = response.getMessage();
                state.setValue(new Result.Error<>(message == null ? "Unknown error" : message, null));
            }
        }
    }
}
