// Stand-in for com.huawei.hms.common.ApiException (Huawei Mobile Services, not served by any
// registry). The app only declares it as thrown; the stand-in services never throw it.
package com.huawei.hms.common;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
