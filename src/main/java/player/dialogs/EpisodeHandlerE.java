/*
 * Maps the base player activity's hooks onto this screen's own methods, so a subclass implements
 * the screen's names and the base's calls reach them. The base's onPlayerReady runs
 * onPlayerCreated, which by default only wires the player's parts. The base's onStop is followed
 * by onPlayerStop.
 */
package player.dialogs;

import android.view.View;

/**
 * The player screen's layer over BasePlayerActivity: it hands the base's hooks on under the names
 * the screen overrides (the controller view, the player made ready, its parts wired, the resume
 * point saved, the player stopped).
 */
public abstract class EpisodeHandlerE extends BasePlayerActivity {

    /** Returning null keeps the player view's built-in controller. */
    public abstract View createControllerView();

    /** Saves where the viewer is, on each pause and before the player is released. */
    public abstract void saveResumeState();

    /** Wires the built player into the screen's parts, before its media is prepared. */
    public void initPlayerComponents() {
    }

    /** The player is built: its parts are wired first, then the screen prepares its media. */
    public void onPlayerCreated() {
        // A subclass that overrides onPlayerCreated must call super, or initPlayerComponents never
        // runs.
        initPlayerComponents();
    }

    /** Called once the screen is stopped and its player released. */
    public void onPlayerStop() {
    }

    public boolean isPlayerActivity() {
        return false;
    }

    @Override
    public View getCustomControllerView() {
        // A subclass's createControllerView decides between a custom controller view and the
        // built-in one.
        return createControllerView();
    }

    @Override
    public void onPlayerReady() {
        onPlayerCreated();
    }

    @Override
    public void savePlayerState() {
        saveResumeState();
    }

    /** The player starts as soon as it is prepared; the screen sets the next episode's autoplay itself. */
    @Override
    public boolean shouldAutoPlay() {
        return true;
    }

    @Override
    public void onStop() {
        // super.onStop runs first, so onPlayerStop sees the state the base leaves after stopping.
        super.onStop();
        onPlayerStop();
    }
}
