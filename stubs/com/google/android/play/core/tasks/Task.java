// Stand-in for Play Core (the app store's in-app updates, not on this machine): a finished task.
package com.google.android.play.core.tasks;

public final class Task<T> {
    private final T result;

    Task(T result) {
        this.result = result;
    }

    public static <T> Task<T> of(T result) {
        return new Task<>(result);
    }

    public T getResult() {
        return result;
    }

    /** The task has finished, so the listener runs at once. */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        // Runs on the caller's thread, not on Play Core's main thread.
        listener.onSuccess(result);
        return this;
    }
}
