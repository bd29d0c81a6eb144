// Stand-in for StartApp's Ad (com.startapp.sdk.adsbase): the ad the listeners are handed.
package com.startapp.sdk.adsbase;

public class Ad {
}
