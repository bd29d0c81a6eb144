// Stand-in for Smaato's ApiAdResponse: the ad server's answer; only its session id is read.
package com.smaato.sdk.core.api;

public class ApiAdResponse {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
