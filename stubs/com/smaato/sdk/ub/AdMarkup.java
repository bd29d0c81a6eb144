// Stand-in for Smaato's ub AdMarkup: a cached ad's markup.
package com.smaato.sdk.ub;

public class AdMarkup {
}
