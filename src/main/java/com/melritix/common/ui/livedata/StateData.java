package com.melritix.common.ui.livedata;

/**
 * One outcome of a request: success with data (which may be null), or failure with the exception
 * and its message. Java getters, so Kotlin reads both isSuccess and isSuccess().
 */
public class StateData<T> {

    private final boolean success;
    private final T data;
    private final Exception error;

    private StateData(boolean success, T data, Exception error) {
        this.success = success;
        this.data = data;
        this.error = error;
    }

    public static <T> StateData<T> success(T data) {
        return new StateData<>(true, data, null);
    }

    public static <T> StateData<T> error(Exception error) {
        return new StateData<>(false, null, error);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public Exception getError() {
        return error;
    }

    /**
     * The failure's message, null on success.
     */
    public String getErrMsg() {
        return error == null ? null : error.getMessage();
    }

    /**
     * Runs callback with the data only when there is some.
     */
    public void getNonNullData(NonNullDataCallback<T> callback) {
        if (data != null) {
            callback.onData(data);
        }
    }

    public interface NonNullDataCallback<T> {
        void onData(T data);
    }
}
