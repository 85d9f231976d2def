/*
 * Gson fills it from the JSON keys success, msg and data; success stays false when its key is
 * absent.
 */
package unnamed;

/** The server's answer: whether it succeeded, its message and its data. */
public class ApiResponse<T> {
    private boolean success;
    public String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return msg;
    }
}
