package com.meldalio.oneapp.core.api.model;

import java.io.Serializable;

/**
 * Error body the API sends with a failed request.
 */
public class ErrorResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    private String label;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getLabel() {
        return label;
    }

    /**
     * True when the response carries the given error code.
     */
    public boolean hasCode(String errorCode) {
        return code != null && code.equals(errorCode);
    }
}
