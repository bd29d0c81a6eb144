// Stand-in for Smaato's SmaDeepLink: an ad's deep link.
package com.smaato.sdk.deeplink;

public class SmaDeepLink {
}
