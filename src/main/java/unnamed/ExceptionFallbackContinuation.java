/*
 * Task continuation that retries a request through a fallback client when the first attempt failed
 * because the API call is unsupported. Any other outcome passes through unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.UnsupportedApiCallException;

final class ExceptionFallbackContinuation
        implements Continuation<Object, Task<Object>> {
    private final FallbackTaskClient client;
    private final TaskRequest request;

    ExceptionFallbackContinuation(FallbackTaskClient client, TaskRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final Task<Object> then(Task<Object> task) throws Exception {
        // Only UnsupportedApiCallException triggers the retry. A success, a cancellation or any
        // other exception returns the original task. The request is prepared before it is executed
        // again.
        if (task.getException() instanceof UnsupportedApiCallException) {
            TaskRequest request = this.request;
            request.prepare();
            task = this.client.execute(request);
        }
        return task;
    }
}
