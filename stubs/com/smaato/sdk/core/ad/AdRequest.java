// Stand-in for Smaato's AdRequest: one ad request.
package com.smaato.sdk.core.ad;

public class AdRequest {
}
