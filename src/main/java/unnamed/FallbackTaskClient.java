/*
 * Takes a TaskRequest and answers with a Play services Task carrying an untyped result.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/** Runs a request again by other means when the first API is not supported. */
interface FallbackTaskClient {
    Task<Object> execute(TaskRequest request);
}
