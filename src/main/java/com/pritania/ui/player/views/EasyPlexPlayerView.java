/*
 * Extends ExoPlayer's PlayerView. Its constructor swaps the built-in control view for a
 * placeholder and turns the built-in controls off. The controller comes from controllerView, which
 * must be a PlayerControllerView, and is read through getPlayerController. bindPlayer must run
 * before setMediaModel can matter, because it attaches the player, host and view to that
 * controller state and registers it as a player and video-size listener. setMediaModel hands over
 * the media only the first time and otherwise marks the state for a reload.
 */
package com.pritania.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.R;
import com.pritania.ui.player.activities.PlayerControllerView;

import app.player.PlayerState;
import contract.PlayerHost;
import contract.PlayerViewModel2;
import model.MediaModel;

/**
 * The player screen's video view (activity_easyplex_player): ExoPlayer's PlayerView, whose own
 * control view gives its place back to the controller placeholder, which BasePlayerActivity then
 * replaces with the screen's controller view. The
 * controller (the player state that view shows) gets the player, the screen and the media here.
 */
public class EasyPlexPlayerView extends PlayerView {
    /**
     * Not assigned in this class. A value that is not a PlayerControllerView, or null, leaves the
     * view without a controller.
     */
    public View controllerView;

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after PlayerView's constructor has inflated its layout, which is when
        // exo_controller can be found.
        holdControllerPlaceholder();
    }

    /**
     * PlayerView's constructor has put its own control view where its layout's controller
     * placeholder was: a placeholder takes that place again, and the built-in controls stay off.
     */
    private void holdControllerPlaceholder() {
        View control = findViewById(R.id.exo_controller);
        // With no built-in control view in the layout there is nothing to swap, and the controller
        // setting is left as it was.
        if (control == null) {
            return;
        }
        setUseController(false);
        View placeholder = new View(getContext());
        placeholder.setId(R.id.exo_controller_placeholder);
        // The placeholder reuses the control view's layout params and child index, so it sits
        // exactly where the control did, including its drawing order.
        placeholder.setLayoutParams(control.getLayoutParams());
        ViewGroup parent = (ViewGroup) control.getParent();
        int index = parent.indexOfChild(control);
        parent.removeView(control);
        parent.addView(placeholder, index);
    }

    /** The controller of the controller view in place, or null when the view keeps its own. */
    public PlayerViewModel2 getPlayerController() {
        // For example, a PlayerControllerView gives its playerState, which may still be null,
        // while any other view gives null.
        return controllerView instanceof PlayerControllerView
                ? ((PlayerControllerView) controllerView).playerState : null;
    }

    /** Shows the video at the given width to height ratio. */
    public void setAspectRatio(float ratio) {
        AspectRatioFrameLayout contentFrame = findViewById(R.id.exo_content_frame);
        // The content frame is looked up on every call; without one, the ratio is ignored.
        if (contentFrame != null) {
            contentFrame.setAspectRatio(ratio);
        }
    }

    public View getControlView() {
        return controllerView;
    }

    /** Shows the player and lets the controller follow it on behalf of the screen. */
    public void bindPlayer(SimpleExoPlayer player, PlayerHost host) {
        // The video is attached even when there is no controller; only the steps below depend on
        // one.
        setPlayer(player);
        PlayerState state = (PlayerState) getPlayerController();
        if (state != null) {
            // These fields are filled before the listeners are added, so the state's first
            // callback already finds the player, the host and this view.
            state.exoPlayer = player;
            state.host = host;
            state.playerView = this;
            player.addListener(state);
            player.addVideoListener(state.videoSizeListener);
        }
    }

    /**
     * The controller takes the screen's media when the player is first built; a player built again
     * (after the screen was stopped) keeps the media the controller last played, which the screen
     * then plays again on resume.
     */
    public void setMediaModel(MediaModel media) {
        PlayerState state = (PlayerState) getPlayerController();
        if (state == null) {
            return;
        }
        // For example, the first call stores the media. A later call, made once the player is
        // rebuilt, ignores its argument and only sets needsReload to true.
        if (state.mediaModel == null) {
            state.setMediaModel(media);
        } else {
            state.needsReload.set(true);
        }
    }
}
