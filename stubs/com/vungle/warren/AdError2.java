// Stand-in for Vungle's error, under the name most of the app's listeners use for it; the
// stand-in never fails, so it never makes one.
package com.vungle.warren;

public class AdError2 extends Exception {
}
