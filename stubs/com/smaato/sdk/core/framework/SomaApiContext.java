// Stand-in for Smaato's SomaApiContext: an ad request with its answer.
package com.smaato.sdk.core.framework;

import com.smaato.sdk.core.api.ApiAdResponse;

public class SomaApiContext {
    private ApiAdResponse apiAdResponse;

    public ApiAdResponse getApiAdResponse() {
        return apiAdResponse;
    }
}
