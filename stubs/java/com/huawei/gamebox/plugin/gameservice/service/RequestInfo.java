// Stand-in for com.huawei.gamebox.plugin.gameservice.service.RequestInfo (Huawei game buoy service
// interface, not served by any registry). A request names the remote method it calls.
package com.huawei.gamebox.plugin.gameservice.service;

public class RequestInfo {

    private final String method;

    public RequestInfo(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }
}
