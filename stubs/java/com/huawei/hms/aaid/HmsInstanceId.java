// Stand-in for com.huawei.hms.aaid.HmsInstanceId (Huawei Mobile Services, not served by any
// registry). HMS is unavailable, so it hands out no push token.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /**
     * Returns an empty token: there is no push service to register with.
     */
    public String getToken(String appId, String scope) throws ApiException {
        return "";
    }
}
