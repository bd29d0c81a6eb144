/*
 * A full-size frame that inflates player_ui into itself and keeps its binding. Its playerState is
 * set elsewhere; EasyPlexPlayerView reads it to act as the controller.
 */
package com.pritania.ui.player.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.pritania.R;

import app.player.PlayerState;
import databinding.PlayerUiBinding;

/**
 * The player's controller view (player_ui), which the screen puts in place of the player view's
 * own controller: it shows the player state it is given, which the player view hands out as its
 * controller.
 */
public class PlayerControllerView extends FrameLayout {
    /**
     * Not assigned in this class; EasyPlexPlayerView.getPlayerController returns it, and
     * bindPlayer fills it in.
     */
    public PlayerState playerState;
    public PlayerUiBinding binding;

    public PlayerControllerView(Context context) {
        super(context);
        // It covers the video, over which its bars show.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The last argument, true, attaches the inflated layout to this frame, so the binding's
        // root is already in place.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.player_ui, this, true);
    }
}
