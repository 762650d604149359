package com.meldalio.oneapp.core.api.exception;

import com.meldalio.oneapp.core.api.model.ErrorResponse;

import retrofit2.HttpException;

/**
 * A failed HTTP answer of the API, with its status and, when the body could be read, the parsed
 * error body. The HttpException it was made from is its cause.
 */
public class RetrofitException extends RuntimeException {
    /**
     * Parsed error body; null when the answer had none or it could not be read.
     */
    public final ErrorResponse errorResponse;
    /**
     * The same parsed error body as {@link #errorResponse}.
     */
    public final ErrorResponse error;
    public final Details response;

    public RetrofitException(ErrorResponse errorResponse, HttpException httpException) {
        super(messageOf(errorResponse, httpException), httpException);
        this.errorResponse = errorResponse;
        this.error = errorResponse;
        this.response = new Details(httpException.code(), httpException.message(),
                errorResponse == null ? null : errorResponse.getCode());
    }

    public Details getDetails() {
        return response;
    }

    /**
     * The HttpException this failure was made from.
     */
    public Throwable getOriginalException() {
        return getCause();
    }

    private static String messageOf(ErrorResponse errorResponse, HttpException httpException) {
        if (errorResponse != null && errorResponse.getMessage() != null) {
            return errorResponse.getMessage();
        }
        return httpException.getMessage();
    }

    /**
     * HTTP status line of the failed answer, and the API's error code from its body (null when the
     * body had none).
     */
    public static final class Details {
        public final int statusCode;
        public final String message;
        public final String code;

        public Details(int statusCode, String message, String code) {
            this.statusCode = statusCode;
            this.message = message;
            this.code = code;
        }
    }
}
