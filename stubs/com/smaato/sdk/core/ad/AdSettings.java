// Stand-in for Smaato's AdSettings: the settings of an ad request.
package com.smaato.sdk.core.ad;

public class AdSettings {
}
