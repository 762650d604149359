package com.meldalio.oneapp.coreinterface.data;

/**
 * A state of a loading stream that also carries a description of the request it belongs to (for
 * the profile: whether it was read past the cache; for a home gateway transaction: the request and
 * its context).
 *
 * @param <T> type of the result
 * @param <M> type of the description
 */
public class StreamDataWithMeta<T, M> extends StreamData<T> {

    private final M meta;

    protected StreamDataWithMeta(String key, Status status, T data, Throwable throwable, M meta) {
        super(key, status, data, throwable);
        this.meta = meta;
    }

    public static <T, M> StreamDataWithMeta<T, M> just(String key, T data, M meta) {
        return new StreamDataWithMeta<>(key, Status.SUCCESS, data, null, meta);
    }

    public static <T, M> StreamDataWithMeta<T, M> error(String key, Throwable throwable, M meta) {
        return new StreamDataWithMeta<>(key, Status.ERROR, null, throwable, meta);
    }

    public static <T, M> StreamDataWithMeta<T, M> loading(String key, M meta) {
        return new StreamDataWithMeta<>(key, Status.LOADING, null, null, meta);
    }

    public static <T, M> StreamDataWithMeta<T, M> pending(String key, M meta) {
        return new StreamDataWithMeta<>(key, Status.PENDING, null, null, meta);
    }

    /**
     * The description of the request this state belongs to.
     */
    public M getMeta() {
        return meta;
    }
}
