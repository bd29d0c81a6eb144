// Stand-in for Smaato's KeyValuePairs: targeting values of an ad request.
package com.smaato.sdk.core;

public class KeyValuePairs {
}
