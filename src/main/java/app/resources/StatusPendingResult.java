/*
 * A GoogleApiClient pending result whose failure value is the Status itself.
 */
package app.resources;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(GoogleApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Status already implements Result, so it serves as the failed result with no wrapper
        // object.
        return status;
    }
}
