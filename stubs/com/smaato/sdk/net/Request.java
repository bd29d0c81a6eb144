// Stand-in for Smaato's net Request: one HTTP request of the SDK.
package com.smaato.sdk.net;

public class Request {
}
