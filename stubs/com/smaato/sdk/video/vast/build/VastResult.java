// Stand-in for Smaato's VastResult: a built VAST answer.
package com.smaato.sdk.video.vast.build;

public class VastResult {
}
