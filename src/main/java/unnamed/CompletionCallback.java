package unnamed;

import kotlin.coroutines.Continuation;

/** The continuation a suspend function resumes when it completes. */
public interface CompletionCallback extends Continuation<Object> {
}
