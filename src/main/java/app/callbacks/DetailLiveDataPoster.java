/*
 * Forwards each value an RxJava stream emits into one MutableLiveData, with kind deciding which
 * type the value is cast to before it is stored. The holder and kind are fixed at construction, so
 * one instance serves one stream and one LiveData. Every case except the default uses postValue,
 * which hands the value to the main thread and may be called from a worker thread. The default
 * uses setValue, which must run on the main thread.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.credits.Cast;
import com.pritania.data.model.genres.GenresByID;
import com.pritania.data.model.media.Resume;
import com.pritania.data.model.report.Report;

import details.DetailData;
import episodes.EpisodeData;
import cast.CastMediaInfo;
import results.ResultData;
import sources.MediaSource;
import watchlist.WatchlistResponse;

public final class DetailLiveDataPoster implements io.reactivex.functions.Consumer {
    /**
     * Selects the cast in accept; 0 to 28 have their own cases, and every other value reaches the
     * default.
     */
    public final int kind;
    /**
     * The holder observers read from; this class only writes to it.
     */
    public final MutableLiveData liveData;

    public DetailLiveDataPoster(MutableLiveData liveData, int kind) {
        this.kind = kind;
        // The switch has only a default, so every kind stores the holder the same way.
        switch (kind) {
            default:
                this.liveData = liveData;
                break;
        }
    }

    @Override // xi.c_2
    public final void accept(Object obj) {
        // A value of a type other than the one the case expects throws ClassCastException before
        // anything is posted; a null passes the cast and is posted as null.
        switch (this.kind) {
            case 0:
                // If several values are posted before the main thread runs, observers receive only
                // the last one.
                this.liveData.postValue((Media) obj);
                break;
            case 1:
                this.liveData.postValue((Cast) obj);
                break;
            case 2:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 3:
                this.liveData.postValue((Resume) obj);
                break;
            case 4:
                this.liveData.postValue((DetailData) obj);
                break;
            case 5:
                this.liveData.postValue((DetailData) obj);
                break;
            case 6:
                this.liveData.postValue((Report) obj);
                break;
            case 7:
                this.liveData.postValue((GenresByID) obj);
                break;
            case 8:
                this.liveData.postValue((Media) obj);
                break;
            case 9:
                this.liveData.postValue((Media) obj);
                break;
            case 10:
                this.liveData.postValue((MediaSource) obj);
                break;
            case 11:
                this.liveData.postValue((GenresByID) obj);
                break;
            case 12:
                this.liveData.postValue((MediaSource) obj);
                break;
            case 13:
                this.liveData.postValue((Resume) obj);
                break;
            case 14:
                this.liveData.postValue((Media) obj);
                break;
            case 15:
                this.liveData.postValue((Media) obj);
                break;
            case 16:
                this.liveData.postValue((EpisodeData) obj);
                break;
            case 17:
                this.liveData.postValue((EpisodeData) obj);
                break;
            case 18:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 19:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 20:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 21:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 22:
                this.liveData.postValue((Media) obj);
                break;
            case 23:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 24:
                this.liveData.postValue((DetailData) obj);
                break;
            case 25:
                this.liveData.postValue((Report) obj);
                break;
            case 26:
                this.liveData.postValue((ResultData) obj);
                break;
            case 27:
                this.liveData.postValue((ResultData) obj);
                break;
            case 28:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            // Kinds above 28 or below 0 land here; setValue needs the main thread, so for this
            // kind the stream must deliver on it.
            default:
                this.liveData.setValue((WatchlistResponse) obj);
                break;
        }
    }
}
