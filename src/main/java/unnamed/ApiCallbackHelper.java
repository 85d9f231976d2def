/*
 * Holds the static logic behind ApiCallback's defaults, so every request maps its outcome the same
 * way.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Turns Retrofit's outcomes into one ApiResponse for ApiCallback.onResult: the parsed body of a
 * successful answer, else an unsuccessful one carrying the error body's message, the HTTP message
 * or the failure's message.
 */
public final class ApiCallbackHelper {
    private ApiCallbackHelper() {
    }

    public static <T> void onResponse(ApiCallback<T> callback, Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        // A 2xx answer with an empty body falls through and is reported as a failure carrying the
        // HTTP message.
        if (response.isSuccessful() && response.body() != null) {
            callback.onResult(response.body());
            return;
        }
        ApiResponse<T> failed = new ApiResponse<>();
        // Set first so it stands when there is no error body, the body is not JSON, or its JSON
        // has no msg; success stays false, so isSuccess() reports a failure.
        failed.msg = response.message();
        // try-with-resources closes the error body even when reading or parsing throws.
        try (ResponseBody error = response.errorBody()) {
            // Parsed as a raw ApiResponse because only msg is read; a body {"msg":"Invalid phone"}
            // makes failed.msg "Invalid phone".
            ApiResponse<?> parsed = error == null ? null : new com.google.gson.Gson().fromJson(error.string(), ApiResponse.class);
            if (parsed != null && parsed.msg != null) {
                failed.msg = parsed.msg;
            }
        } catch (IOException | RuntimeException e) {
            // the HTTP message stands
        }
        callback.onResult(failed);
    }

    public static <T> void onFailure(ApiCallback<T> callback, Call<ApiResponse<T>> call, Throwable t) {
        ApiResponse<T> failed = new ApiResponse<>();
        // The message may be null; ComplainHistoryViewModel then falls back to its own text.
        failed.msg = t.getMessage();
        callback.onResult(failed);
    }
}
