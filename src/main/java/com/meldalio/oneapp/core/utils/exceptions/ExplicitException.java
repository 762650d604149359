package com.meldalio.oneapp.core.utils.exceptions;

/**
 * A failure the server states explicitly, with its error code (null when it gave none).
 */
public class ExplicitException extends RuntimeException {
    private final Integer code;

    public ExplicitException(Integer code, String message) {
        super(message);
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
