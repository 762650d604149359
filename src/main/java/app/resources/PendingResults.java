package app.resources;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResults {

    /**
     * Holds a result that is already set. createFailedResult returns that same result whatever
     * status it is given.
     */
    static final class CompletedResult<R extends Result> extends BasePendingResult<R> {
        private final R result;

        public CompletedResult(R result) {
            super((GoogleApiClient) null);
            this.result = result;
        }

        @Override
        public final R createFailedResult(Status status) {
            return this.result;
        }
    }

    public static <R extends Result> PendingResult<R> createCompletedResult(R result, GoogleApiClient apiClient) {
        // Accepts only a result whose status code is above zero. Zero or below throws
        // IllegalArgumentException. The result is set before returning, so the PendingResult is
        // already complete.
        if (result.getStatus().getStatusCode() > 0) {
            BasePendingResult<R> basePendingResult = new CompletedResult<>(result);
            basePendingResult.setResult(result);
            return basePendingResult;
        }
        throw new IllegalArgumentException("Status code must not be SUCCESS");
    }
}
