/*
 * A post publishes Idle, enqueues a multipart Retrofit call and turns the server's answer into
 * Success or Error carrying its message. Failures go to ApiCallbackHelper unless the call was
 * cancelled. postState must be set on the main thread, since setValue requires it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.Result;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Posts a complaint with its photo: Idle while uploading, then Success with the server's message,
 * or an Error with it. cancelPosting stops the upload.
 */
public final class PostComplainViewModel extends ViewModel {
    private final MutableLiveData<Result<String>> postState = new MutableLiveData<>();
    /**
     * Only the newest call; each postComplaint replaces it, so cancelPosting reaches only the
     * latest upload.
     */
    private Call<ApiResponse<CardItem>> posting;

    public MutableLiveData<Result<String>> getPostState() {
        return postState;
    }

    public void postComplaint(MultipartBody.Part image, RequestBody latitude, RequestBody longitude, RequestBody landmark,
            RequestBody address, RequestBody wasteType, RequestBody complainType) {
        // Idle goes out before the call starts, so observers can show progress at once.
        postState.setValue(new Result.Idle<>(null));
        posting = App.Companion.getRepo().getRemoteSource().getApiService()
                .postComplaint(image, latitude, longitude, landmark, address, wasteType, complainType);
        posting.enqueue(new ApiCallback<CardItem>() {
            @Override
            public void onResult(ApiResponse<CardItem> response) {
                // A null message becomes "Unknown error", even on a successful response.
                String message = response.getMessage() == null ? "Unknown error" : response.getMessage();
                postState.setValue(response.isSuccess() ? new Result.Success<>(message) : new Result.Error<>(message, null));
            }

            @Override
            public void onFailure(Call<ApiResponse<CardItem>> call, Throwable t) {
                // A cancelled call also fails; skipping it keeps cancelPosting from showing an
                // error, and the state stays Idle.
                if (!call.isCanceled()) {
                    ApiCallbackHelper.onFailure(this, call, t);
                }
            }
        });
    }

    public void cancelPosting() {
        if (posting != null) {
            posting.cancel();
        }
    }
}
