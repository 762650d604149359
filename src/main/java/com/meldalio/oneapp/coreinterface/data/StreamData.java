package com.meldalio.oneapp.coreinterface.data;

/**
 * One state of a loading stream: loading, pending, a result or an error. A key tells apart the
 * states of different items sharing one stream.
 *
 * @param <T> type of the result
 */
public class StreamData<T> {

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING,
        PENDING
    }

    private final String key;
    private final Status status;
    private final T data;
    private final Throwable throwable;

    protected StreamData(String key, Status status, T data, Throwable throwable) {
        this.key = key;
        this.status = status;
        this.data = data;
        this.throwable = throwable;
    }

    /**
     * A result under a key.
     */
    public StreamData(String key, T data) {
        this(key, Status.SUCCESS, data, null);
    }

    /**
     * A copy of another state.
     */
    public StreamData(StreamData<T> other) {
        this(other.key, other.status, other.data, other.throwable);
    }

    public static <T> StreamData<T> just(T data) {
        return new StreamData<>(null, Status.SUCCESS, data, null);
    }

    public static <T> StreamData<T> just(String key, T data) {
        return new StreamData<>(key, Status.SUCCESS, data, null);
    }

    public static <T> StreamData<T> error(Throwable throwable) {
        return new StreamData<>(null, Status.ERROR, null, throwable);
    }

    public static <T> StreamData<T> error(String key, Throwable throwable) {
        return new StreamData<>(key, Status.ERROR, null, throwable);
    }

    public static <T> StreamData<T> loading() {
        return new StreamData<>(null, Status.LOADING, null, null);
    }

    public static <T> StreamData<T> loading(String key) {
        return new StreamData<>(key, Status.LOADING, null, null);
    }

    public static <T> StreamData<T> pending(String key) {
        return new StreamData<>(key, Status.PENDING, null, null);
    }

    public String getKey() {
        return key;
    }

    public Status getStatus() {
        return status;
    }

    public boolean hasStatus(Status status) {
        return this.status == status;
    }

    public boolean hasKey(String key) {
        return key != null && key.equals(this.key);
    }

    /**
     * The result; null unless the status is SUCCESS.
     */
    public T getData() {
        return data;
    }

    /**
     * The failure; null unless the status is ERROR.
     */
    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * Whether this is the placeholder state under the key "empty", which stands in for a stream
     * that is not read.
     */
    public boolean hasEmptyKey() {
        return hasKey("empty");
    }
}
