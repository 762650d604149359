package com.meldalio.oneapp.core.api.model;

/**
 * Error body of a 403 answer. The code "PERMISSION_USER_ERROR" marks a user without the
 * permission for the request.
 */
public class PermissionErrorResponse extends ErrorResponse {
    private static final long serialVersionUID = 1L;
}
