// Stand-in for Smaato's ApiAdRequest: an ad request as sent to the ad server.
package com.smaato.sdk.core.api;

public class ApiAdRequest {
}
