// Stand-in for Smaato's VAST Tracking: one tracking event of a video ad.
package com.smaato.sdk.video.vast.model;

public class Tracking {
}
