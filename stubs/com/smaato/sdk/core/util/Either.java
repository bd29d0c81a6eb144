// Stand-in for Smaato's Either: one of two values.
package com.smaato.sdk.core.util;

public class Either {
}
