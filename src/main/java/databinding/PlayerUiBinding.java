/*
 * Keeps the player controller's views in step with a PlayerState. Setting the controller marks the
 * binding dirty and binds at once; executeBindings registers nine of the state's observable fields
 * in slots 0 to 8, writes their values into the views and wires each control to a call on the
 * state. A later change to a registered field reaches onFieldChange, which marks the binding dirty
 * so the data binding base class schedules another pass.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritania.BR;
import com.pritania.R;

import app.player.PlayerState;

/**
 * Binding of player_ui, the player's controller view, over the controller variable (the player
 * state): as a generated binding, it shows the controller's labels again whenever one of them
 * changes, hands the seek bar's drags to the controller, and each button's tap to its member.
 */
public class PlayerUiBinding extends ViewDataBinding {
    /**
     * This is the number of observable slots passed to ViewDataBinding, and it must stay above the
     * highest updateRegistration slot used in executeBindings, now 8.
     */
    private static final int FIELDS = 9;

    public final TextView title;
    public final TextView serverName;
    public final TextView qualityLabel;
    public final TextView elapsed;
    public final SeekBar seekBar;
    public final TextView remaining;
    public final Button rewind;
    public final Button playPause;
    public final Button fastForward;
    public final Button restart;
    public final Button next;
    public final Button speed;
    public final Button subtitles;
    public final Button captions;
    public final Button aspect;
    public final Button sources;
    public final Button info;
    public final Button genres;
    public final Button more;
    private PlayerState controller;
    /** Set when the controller or one of its shown fields changed, until the views show it again. */
    private boolean dirty = true;

    public PlayerUiBinding(DataBindingComponent component, View root) {
        super(component, root, FIELDS);
        title = root.findViewById(R.id.title);
        serverName = root.findViewById(R.id.server_name);
        qualityLabel = root.findViewById(R.id.quality_label);
        elapsed = root.findViewById(R.id.elapsed);
        seekBar = root.findViewById(R.id.seek_bar);
        remaining = root.findViewById(R.id.remaining);
        rewind = root.findViewById(R.id.rewind);
        playPause = root.findViewById(R.id.play_pause);
        fastForward = root.findViewById(R.id.fast_forward);
        restart = root.findViewById(R.id.restart);
        next = root.findViewById(R.id.next);
        speed = root.findViewById(R.id.speed);
        subtitles = root.findViewById(R.id.subtitles);
        captions = root.findViewById(R.id.captions);
        aspect = root.findViewById(R.id.aspect);
        sources = root.findViewById(R.id.sources);
        info = root.findViewById(R.id.info);
        genres = root.findViewById(R.id.genres);
        more = root.findViewById(R.id.more);
        // The root's "layout/player_ui_0" tag has served the mapper; the binding takes its place.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Runs the pending bindings on the calling thread, so the views reflect the new controller
     * when this returns; because it touches views, it belongs on the UI thread.
     */
    public void setController(PlayerState controller) {
        this.controller = controller;
        dirty = true;
        notifyPropertyChanged(BR.controller);
        requestRebind();
        executePendingBindings();
    }

    public PlayerState getController() {
        return controller;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the controller id is accepted and any other returns false; a value that isn't a
        // PlayerState throws ClassCastException in the cast.
        if (variableId == BR.controller) {
            setController((PlayerState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to any registered field marks the whole binding dirty, and returning true tells
        // the base class to rebind, so every view is rewritten, not just the one that changed.
        dirty = true;
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        // dirty is cleared before any reading, so a field that changes during this pass sets it
        // again through onFieldChange and gets another pass; with no controller the views keep
        // their old content.
        dirty = false;
        PlayerState c = controller;
        if (c == null) {
            return;
        }
        updateRegistration(0, c.mediaTitle);
        updateRegistration(1, c.serverName);
        updateRegistration(2, c.qualityLabel);
        updateRegistration(3, c.elapsedLabel);
        updateRegistration(4, c.remainingLabel);
        updateRegistration(5, c.playing);
        updateRegistration(6, c.speedLabel);
        updateRegistration(7, c.subtitlesLabel);
        updateRegistration(8, c.aspectLabel);
        title.setText(c.getTitle());
        serverName.setText(c.getServerName());
        qualityLabel.setText(c.getQualityLabel());
        elapsed.setText(c.elapsedLabel.get());
        remaining.setText(c.remainingLabel.get());
        long duration = c.durationMs.get();
        // Maps the position onto the bar's range, multiplying before dividing so that integer
        // division doesn't cut small ratios to zero: with a max of 100, 30000 of 120000 gives
        // 30000 * 100 / 120000 = 25. A duration of zero or less shows 0 instead of dividing by it.
        seekBar.setProgress(duration > 0 ? (int) (c.positionMs.get() * seekBar.getMax() / duration) : 0);
        playPause.setText(c.playing.get() ? R.string.player_pause : R.string.player_play);
        speed.setText(c.speedLabel.get());
        subtitles.setText(c.subtitlesLabel.get());
        aspect.setText(c.getAspectLabel());

        // The listeners are set on every pass and capture that pass's controller, so a new
        // controller replaces them all. playPause and captions read the state at tap time to
        // toggle it, rewind and fastForward step 10000 in opposite directions, and aspect always
        // asks for 4/3.
        seekBar.setOnSeekBarChangeListener(c);
        rewind.setOnClickListener(v -> c.seekBy(-10000L));
        playPause.setOnClickListener(v -> c.setPlayWhenReady(!c.playing.get()));
        fastForward.setOnClickListener(v -> c.seekBy(10000L));
        restart.setOnClickListener(v -> c.restartPlayback());
        next.setOnClickListener(v -> c.onNextPressed());
        speed.setOnClickListener(v -> c.showSpeedDialog());
        subtitles.setOnClickListener(v -> c.searchSubtitles());
        captions.setOnClickListener(v -> c.setSubtitlesVisible(!c.subtitleVisible.get()));
        aspect.setOnClickListener(v -> c.setAspectRatio(4f / 3f));
        sources.setOnClickListener(v -> c.setupSourceButtons());
        info.setOnClickListener(v -> c.setupPlayerButtons());
        genres.setOnClickListener(v -> c.setupViews());
        more.setOnClickListener(v -> c.loadNextContent());
    }
}
