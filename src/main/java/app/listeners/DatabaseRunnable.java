/*
 * Runs one fixed database write for the media screen as an RxJava Action. Depending on an action
 * code, it inserts the history entry, inserts, saves or deletes the series, or inserts the anime.
 * The presenter links the action to the fragment. The fragment supplies both the repository and
 * the entity to write, so the caller must set that field before the action runs.
 */
package app.listeners;

import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Series;

import repository.MediaHelperData;

public final class DatabaseRunnable implements io.reactivex.functions.Action {
    /**
     * Fixed at construction, so each instance always performs the same single write however often
     * run is called.
     */
    public final int action;
    /**
     * The entity is read from owner.fragment each time run executes, not when the action is built.
     * Reassigning fragment.history, series or animes before the action runs changes what gets
     * written.
     */
    public final MediaFragment.MediaPresenter owner;
    public DatabaseRunnable(MediaFragment.MediaPresenter owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Action 0 and any unlisted code insert the history entry. Action 1 deletes the series and
        // action 3 goes through saveSeries. Action 2 inserts the series straight through its DAO. Action 4 inserts the
        // anime.
        switch (this.action) {
            // The repository and entity are read fresh from the fragment here. A null fragment or
            // a null repository fails with NullPointerException before any write.
            case 0: {
                MediaFragment mediaFragment = owner.fragment;
                MediaHelperData mediaHelperData = mediaFragment.mediaRepository;
                History history = mediaFragment.history;
                mediaHelperData.historyDao.insert(history);
                return;
            }
            case 1: {
                MediaFragment mediaFragment2 = owner.fragment;
                mediaFragment2.mediaRepository.seriesDao.delete(mediaFragment2.series);
                return;
            }
            case 2: {
                MediaFragment mediaFragment2 = owner.fragment;
                MediaHelperData mediaHelperData = mediaFragment2.mediaRepository;
                Series series = mediaFragment2.series;
                mediaHelperData.seriesDao.insert(series);
                return;
            }
            case 4: {
                MediaFragment mediaFragment = owner.fragment;
                MediaHelperData mediaHelperData = mediaFragment.mediaRepository;
                Animes animes = mediaFragment.animes;
                mediaHelperData.animesDao.insert(animes);
                return;
            }
            case 3: {
                MediaFragment mediaFragment2 = owner.fragment;
                mediaFragment2.mediaRepository.saveSeries(mediaFragment2.series);
                return;
            }
            default: {
                MediaFragment mediaFragment = owner.fragment;
                MediaHelperData mediaHelperData = mediaFragment.mediaRepository;
                History history = mediaFragment.history;
                mediaHelperData.historyDao.insert(history);
                return;
            }
        }
    }
}
