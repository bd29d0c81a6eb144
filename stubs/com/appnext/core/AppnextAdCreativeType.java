// Stand-in for Appnext's AppnextAdCreativeType: the kind of creative a load reports; the
// stand-in loads no creative, so it reports none (null).
package com.appnext.core;

public enum AppnextAdCreativeType { }
