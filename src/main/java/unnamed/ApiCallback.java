package unnamed;

import retrofit2.Callback;

/** A Retrofit callback whose outcomes, answers and failures alike, end in onResult. */
public interface ApiCallback<T> extends Callback<ApiResponse<T>> {
    void onResult(ApiResponse<T> response);
}
