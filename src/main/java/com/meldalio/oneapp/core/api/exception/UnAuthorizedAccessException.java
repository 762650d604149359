package com.meldalio.oneapp.core.api.exception;

import com.meldalio.oneapp.core.api.model.PermissionErrorResponse;

import retrofit2.HttpException;

/**
 * A 403 answer whose error code says the user lacks the permission for the request.
 */
public class UnAuthorizedAccessException extends RetrofitException {

    public UnAuthorizedAccessException(PermissionErrorResponse errorResponse, HttpException httpException) {
        super(errorResponse, httpException);
    }
}
