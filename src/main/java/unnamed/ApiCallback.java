/*
 * Lets callers implement only onResult: Retrofit's two callbacks are default methods that hand off
 * to ApiCallbackHelper, which builds the single ApiResponse passed on.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A Retrofit callback whose outcomes, answers and failures alike, end in onResult. */
public interface ApiCallback<T> extends Callback<ApiResponse<T>> {
    void onResult(ApiResponse<T> response);

    @Override
    default void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        ApiCallbackHelper.onResponse(this, call, response);
    }

    @Override
    default void onFailure(Call<ApiResponse<T>> call, Throwable t) {
        ApiCallbackHelper.onFailure(this, call, t);
    }
}
