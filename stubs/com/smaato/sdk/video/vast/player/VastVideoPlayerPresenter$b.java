// Stand-in for Smaato's obfuscated inner class VastVideoPlayerPresenter$b (a click handler); the
// first commit reads only its outer instance this$0.
package com.smaato.sdk.video.vast.player;

public class VastVideoPlayerPresenter$b {
    public VastVideoPlayerPresenter this$0;
}
