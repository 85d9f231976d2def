// Stand-in for FirebaseUI Auth: an operation's outcome, a value or a failure; a(e) makes a failure.
package com.firebase.ui.auth.data.model;

/**
 * Only a value or a failure: no loading state, unlike FirebaseUI.
 */
public final class f<T> {
    private final T value;
    private final Exception exception;

    private f(T value, Exception exception) {
        this.value = value;
        this.exception = exception;
    }

    public static <T> f<T> a(Exception exception) {
        return new f<>(null, exception);
    }

    public static <T> f<T> forSuccess(T value) {
        return new f<>(value, null);
    }

    public T getValue() {
        return value;
    }

    public Exception getException() {
        return exception;
    }
}
