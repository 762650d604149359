/*
 * Stand-in for the MoEngage SDK's outcome of an API call, written from its callers in src/main/java
 * (RemoteRepositoryImpl, VerificationRepository, NetworkResult).
 */
package app.resources;

public enum ApiResult {
    SUCCESS, FAILURE, IO_EXCEPTION, SOMETHING_WENT_WRONG
}
