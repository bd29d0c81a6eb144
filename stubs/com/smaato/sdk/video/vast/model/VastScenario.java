// Stand-in for Smaato's VastScenario: what a VAST video ad plays.
package com.smaato.sdk.video.vast.model;

public class VastScenario {
}
