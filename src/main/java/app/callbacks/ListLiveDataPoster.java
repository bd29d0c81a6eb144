/*
 * Consumes stream values and stores each in one MutableLiveData, casting by kind to the type that
 * stream delivers. Kind 0 uses setValue, so its stream must deliver on the main thread. Every
 * other kind uses postValue and may deliver from any thread.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.GenresByID;
import com.pritania.data.model.report.Report;
import com.pritania.data.model.upcoming.Upcoming;

import g6.l0_2;
import cast.CastMediaInfo;
import watchlist.WatchlistResponse;

public final class ListLiveDataPoster implements io.reactivex.functions.Consumer {
    /**
     * Kinds 0 to 8 have their own cases; any other value falls to the default, which casts to
     * CastMediaInfo.
     */
    public final int kind;
    public final MutableLiveData liveData;

    public ListLiveDataPoster(MutableLiveData liveData, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so kind never changes which holder is stored.
        switch (kind) {
            default:
                this.liveData = liveData;
                break;
        }
    }

    @Override // xi.c_2
    public final void accept(Object obj) {
        // A value of the wrong type throws ClassCastException and leaves the holder unchanged.
        switch (this.kind) {
            case 0:
                this.liveData.setValue((l0_2) obj);
                break;
            case 1:
                this.liveData.postValue((WatchlistResponse) obj);
                break;
            case 2:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 3:
                this.liveData.postValue((Media) obj);
                break;
            case 4:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 5:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 6:
                this.liveData.postValue((Report) obj);
                break;
            case 7:
                this.liveData.postValue((GenresByID) obj);
                break;
            case 8:
                this.liveData.postValue((Upcoming) obj);
                break;
            default:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
        }
    }
}
