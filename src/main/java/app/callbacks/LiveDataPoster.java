/*
 * Bridges RxJava results into one MutableLiveData: accept casts the emitted value to the type the
 * kind names and posts it. Every case, the default included, uses postValue, so emissions may
 * arrive on any thread and observers see them on the main thread. Many kinds share a type; for
 * example, 8 through 21 all take CastMediaInfo, so those kinds behave identically. Kind and holder
 * are final, so an instance serves one holder for its whole life.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.easyplex.easyplexsupportedhosts.Utils.Uti;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.GenresByID;
import com.pritania.data.model.media.Resume;
import com.pritania.data.model.report.Report;
import com.pritania.data.model.suggestions.Suggest;

import details.DetailData;
import auth.SubscriptionStatus;
import subscription.SubscriptionInfo;
import cast.CastMediaInfo;
import watchlist.WatchlistResponse;

public final class LiveDataPoster implements io.reactivex.functions.Consumer {
    /**
     * 0 to 28 have their own cases; values outside that range reach the default, which casts to
     * WatchlistResponse.
     */
    public final int kind;
    /**
     * Written only through postValue; reads happen on the observers' side.
     */
    public final MutableLiveData liveData;

    public LiveDataPoster(MutableLiveData liveData, int kind) {
        this.kind = kind;
        // Every kind stores the holder the same way, since the switch has only a default.
        switch (kind) {
            default:
                this.liveData = liveData;
                break;
        }
    }

    @Override // xi.c_2
    public final void accept(Object obj) {
        // Casting null succeeds in every case, so a null emission is posted as null; a value of
        // another type throws ClassCastException before the post.
        switch (this.kind) {
            case 0:
                // If several values are posted before the main thread runs, observers receive only
                // the last one.
                this.liveData.postValue((Media) obj);
                break;
            case 1:
                this.liveData.postValue((DetailData) obj);
                break;
            case 2:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 3:
                this.liveData.postValue((Resume) obj);
                break;
            case 4:
                this.liveData.postValue((Report) obj);
                break;
            case 5:
                this.liveData.postValue((GenresByID) obj);
                break;
            case 6:
                this.liveData.postValue((Uti) obj);
                break;
            case 7:
                this.liveData.postValue((GenresByID) obj);
                break;
            case 8:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 9:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 10:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 11:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 12:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 13:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 14:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 15:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 16:
                this.liveData.postValue((CastMediaInfo) obj);
                break;
            case 17:
                this.liveData.postValue((CastMediaInfo) obj);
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
                this.liveData.postValue((Suggest) obj);
                break;
            // Kinds 23 and 28 both take SubscriptionInfo, and 24, 26, 27 and the default take
            // WatchlistResponse, so editing one of these cases leaves its twins unchanged.
            case 23:
                this.liveData.postValue((SubscriptionInfo) obj);
                break;
            case 24:
                this.liveData.postValue((WatchlistResponse) obj);
                break;
            case 25:
                this.liveData.postValue((SubscriptionStatus) obj);
                break;
            case 26:
                this.liveData.postValue((WatchlistResponse) obj);
                break;
            case 27:
                this.liveData.postValue((WatchlistResponse) obj);
                break;
            case 28:
                this.liveData.postValue((SubscriptionInfo) obj);
                break;
            default:
                this.liveData.postValue((WatchlistResponse) obj);
                break;
        }
    }
}
