/*
 * Keeps one LiveData of Result per screen; loadComplaints starts a Retrofit call, and its
 * ApiCallback writes the outcome back into that LiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.Result;

import java.util.List;

/**
 * Loads the user's complaints of one kind ("history", or a status such as "pending"): Idle while
 * loading, then Success with the list or an Error with the server's message.
 */
public final class ComplainHistoryViewModel extends ViewModel {
    private final MutableLiveData<Result<List<CardItem>>> historyState = new MutableLiveData<>();

    public MutableLiveData<Result<List<CardItem>>> getHistoryState() {
        return historyState;
    }

    public void loadComplaints(String type) {
        // Idle is set before the request so observers can show loading; every reload passes
        // through Idle again.
        historyState.setValue(new Result.Idle<>(null));
        // Retrofit runs the request in the background and delivers the callback on the main
        // thread, which lets setValue, valid only there, be used inside it.
        App.Companion.getRepo().getRemoteSource().getApiService().getComplaints(type).enqueue(new ApiCallback<List<CardItem>>() {
            @Override
            public void onResult(ApiResponse<List<CardItem>> response) {
                // Only the server's success flag counts: an HTTP 200 whose body says success false
                // becomes an Error too.
                if (response.isSuccess()) {
                    historyState.setValue(new Result.Success<>(response.getData()));
                } else {
                    String message = response.getMessage();
                    // A null message, as from a failure without one, becomes "Unknown error".
                    historyState.setValue(new Result.Error<>(message == null ? "Unknown error" : message, null));
                }
            }
        });
    }
}
