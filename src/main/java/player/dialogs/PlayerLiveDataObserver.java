/*
 * Applies the result of one of the player screen's loads to the player or its panels, with the
 * case chosen by the type fixed at construction. Each case casts the value to the type its load
 * gives, so an observer must be attached only to the LiveData its type stands for. The seeking
 * case needs a built player. The panel cases touch only the screen's binding and the player's
 * episode adapter.
 */
package player.dialogs;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritania.data.model.media.Resume;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import adapters.EpisodeAdapter;
import app.player.PlayerState;
import cast.CastMediaInfo;
import util.DrawableUtil;

/**
 * What the player screen's panels do with the data they load: the account's resume point of an
 * anime episode (types 6 and 7) moves the player there; a season's episodes fill the episodes panel
 * (14 an anime's, 15 a serie's), a tapped one playing; the suggested titles (16) show the next-movie
 * panel's content, or close the panel when there are none. The other panels (details, genres,
 * related seasons) keep the frame they open with.
 */
public final class PlayerLiveDataObserver implements Observer<Object> {
    public final EasyPlexMainPlayer player;
    public final int type;

    public PlayerLiveDataObserver(EasyPlexMainPlayer player, int type) {
        this.player = player;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 6:
            case 7:
                // Types 6 and 7 both seek the same way.
                seekToResume((Resume) value);
                break;
            case 14:
            case 15:
                showEpisodes((CastMediaInfo) value);
                break;
            case 16: {
                CastMediaInfo suggested = (CastMediaInfo) value;
                player.binding.nextMovieLoader.setVisibility(View.GONE);
                // null, a null list and an empty list all count as no suggestions.
                boolean none = suggested == null || suggested.getItems() == null || suggested.getItems().isEmpty();
                player.binding.nextMovieContent.setVisibility(none ? View.GONE : View.VISIBLE);
                player.binding.nextMovieInfo.setVisibility(none ? View.GONE : View.VISIBLE);
                if (none) {
                    // With no suggestions the whole next-movie panel hides, not only its content.
                    player.binding.nextMovieLayout.setVisibility(View.GONE);
                }
                break;
            }
            default:
                // Other types do nothing with their data.
                break;
        }
    }

    private void seekToResume(Resume resume) {
        // Without a built player there is nothing to seek, so the resume point is dropped.
        if (player.player == null) {
            return;
        }
        String episodeId = ((PlayerState) player.getController()).getEpisodeId();
        // Resumes only when the saved point is for this episode, was saved on this device, has a
        // position and is not at the end. E.g. 120000 of a 2400000 ms episode seeks to 120000,
        // while a point equal to the duration starts over.
        if (resume != null && resume.getTmdb() != null && resume.getTmdb().equals(episodeId)
                && DrawableUtil.getDeviceId(player).equals(resume.getDeviceId())
                && resume.getResumePosition() != null && resume.getResumePosition().intValue() != player.player.getDuration()) {
            player.player.seekTo(resume.getResumePosition().intValue());
        } else {
            // Any failed check restarts the episode from 0.
            player.player.seekTo(0L);
        }
    }

    private void showEpisodes(CastMediaInfo season) {
        player.binding.episodesProgress.setVisibility(View.GONE);
        // null, a null list and an empty list all show the empty view.
        boolean empty = season == null || season.getEpisodes() == null || season.getEpisodes().isEmpty();
        player.binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        player.binding.episodesList.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            // An empty season returns before any new adapter is made.
            return;
        }
        // Type 15 plays tapped rows as serie episodes, and every other type (14) as anime
        // episodes. The adapter is also kept on the player.
        player.episodeAdapter = new EpisodeAdapter(season, type == 15 ? player::playSeriesEpisode : player::playAnimeEpisode);
        player.binding.episodesList.setLayoutManager(new LinearLayoutManager(player));
        player.binding.episodesList.setAdapter(player.episodeAdapter);
    }
}
