/*
 * Routes taps on a featured item's controls to an action picked by the kind passed at
 * construction: loading comments, opening a link, fetching like, dislike or details status,
 * toggling the watchlist, or fetching follow status. Each network action sends the item id as
 * text, subscribes on the RxJava io scheduler and observes on the Android main thread. It hands
 * the result to an observer built around the same MediaPresenter. The presenter's fragment
 * supplies the repositories, settings, auth state, context and disposables that the branches use.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pritania.R;
import com.pritania.data.local.entity.Animes;
import com.pritania.data.model.featureds.Featured;

import java.util.Objects;

import repository.MediaHelperData;
import repository.StreamSettingsData;

public final class FeaturedClickListener
        implements View.OnClickListener {

    public final int kind;
    public final MediaFragment.MediaPresenter holder;
    public final Featured featured;

    public FeaturedClickListener(MediaFragment.MediaPresenter mediaPresenter, Featured featured, int n) {
        this.kind = n;
        // The switch has only a default branch, so every kind stores the same presenter and item.
        switch (n) {
            default: {
                this.holder = mediaPresenter;
                this.featured = featured;
                return;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 have their own branches. Kind 6 leaves the switch and runs the
        // follow-status request at the end. Any other value loads comments.
        switch (this.kind) {
            default: {
                MediaFragment.MediaPresenter holder = this.holder;
                Featured featured = this.featured;
                MediaHelperData mediaHelperData = holder.fragment.mediaRepository;
                String l = String.valueOf(featured.getId());
                String userId = holder.fragment.settingsManager.getSettings().getUserId();
                // The CommentObserver receives the comments fetched for this item id and the
                // current user id; cache() replays that single result to subscribers.
                mediaHelperData.repository.fetchMediaComments(l, userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(
                        new CommentObserver(holder));
                return;
            }
            case 0: {
                MediaFragment.MediaPresenter holder = this.holder;
                Featured featured = this.featured;
                Objects.requireNonNull(holder);
                // A null or empty link falls back to a fixed help address, so the tap always opens
                // some page through an ACTION_VIEW intent.
                if (featured.getLink() == null || featured.getLink().isEmpty()) {
                    holder.fragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String)"https://t.me/helpdesk_example")));
                } else {
                    holder.fragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String)featured.getLink())));
                }
                return;
            }
            case 1: {
                MediaFragment.MediaPresenter holder = this.holder;
                Featured featured = this.featured;
                MediaHelperData mediaHelperData = holder.fragment.mediaRepository;
                String l = String.valueOf(featured.getId());
                // Like and dislike both fetch the media status with the API key from settings;
                // only the observer, LikeObserver or DislikeObserver, differs.
                String string = holder.fragment.settingsManager.getSettings().apiKey;
                mediaHelperData.repository.fetchMediaStatus(l, string).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(
                        new LikeObserver(holder));
                return;
            }
            case 2: {
                MediaFragment.MediaPresenter holder = this.holder;
                Featured featured = this.featured;
                MediaHelperData mediaHelperData = holder.fragment.mediaRepository;
                String l = String.valueOf(featured.getId());
                String string = holder.fragment.settingsManager.getSettings().apiKey;
                mediaHelperData.repository.fetchMediaStatus(l, string).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(
                        new DislikeObserver(holder));
                return;
            }
            case 3: {
                MediaFragment.MediaPresenter holder = this.holder;
                Featured featured = this.featured;
                // Watched and unwatched both load the media details by id; WatchedObserver or
                // UnwatchedObserver decides what to do with them.
                holder.fragment.mediaRepository.getMediaDetails(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(
                        new WatchedObserver(holder));
                return;
            }
            case 4: {
                MediaFragment.MediaPresenter holder = this.holder;
                Featured featured = this.featured;
                holder.fragment.mediaRepository.getMediaDetails(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(
                        new UnwatchedObserver(holder));
                return;
            }
            case 5: {
                MediaFragment.MediaPresenter holder = this.holder;
                Featured featured = this.featured;
                // Remote sync is used only when the watchlist-sync setting is 1 and the signed-in
                // user has a token; otherwise the local database is toggled.
                if (holder.fragment.settingsManager.getSettings().getWatchlistSync() == 1 && holder.fragment.authManager.getUserInfo().getToken() != null) {
                    MediaFragment mediaFragment = holder.fragment;
                    // The fragment's isInWatchlist flag picks remove or add; this listener does
                    // not change that flag itself.
                    if (mediaFragment.isInWatchlist) {
                        StreamSettingsData streamSettingsData = mediaFragment.streamSettings;
                        String l = String.valueOf(featured.getId());
                        streamSettingsData.api.removeMovieFromFavorites(l).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(
                                new RemoveFromQueueObserver(holder));
                        // The icon switches as soon as the request is issued, before its result
                        // arrives.
                        holder.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        er.a_2.c((String)"Added To Watchlist");
                        StreamSettingsData streamSettingsData = mediaFragment.streamSettings;
                        String l = String.valueOf(featured.getId());
                        streamSettingsData.api.addMovieToFavorites(l).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(
                                new AddToQueueObserver(holder));
                        holder.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The Animes record is built with the id as both of its first two values and
                    // is stored on the fragment before either database task is created.
                    holder.fragment.animes = new Animes(String.valueOf(featured.getId()), String.valueOf(featured.getId()), featured.getTitle(), featured.getPosterPath());
                    // Integer.parseInt throws NumberFormatException when the id text is not a
                    // whole number. The local lookup then decides between remove and add.
                    if (holder.fragment.mediaRepository.hasWatchlistItem(Integer.parseInt(String.valueOf(featured.getId())))) {
                        er.a_2.c((String)"Removed From Watchlist");
                        io.reactivex.disposables.CompositeDisposable disposables = holder.fragment.disposables;
                        // DatabaseRunnable kind 3 handles removal and kind 4 handles addition. It
                        // is wrapped in CompletableFromAction and subscribed on the io scheduler
                        // so the database work runs off the main thread. Its disposable joins the
                        // fragment's CompositeDisposable.
                        DatabaseRunnable watchlistTask = new DatabaseRunnable(holder, 3);
                        disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(watchlistTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                        holder.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(holder.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        er.a_2.c((String)"Added To Watchlist");
                        io.reactivex.disposables.CompositeDisposable disposables = holder.fragment.disposables;
                        DatabaseRunnable watchlistTask = new DatabaseRunnable(holder, 4);
                        disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(watchlistTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                        holder.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(holder.fragment.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // This empty case has no break, so kind 6 exits the switch to the follow-status
            // request below.
            case 6: 
        }
        MediaFragment.MediaPresenter holder = this.holder;
        Featured featured = this.featured;
        // Unlike the other requests, this one has no cache(); FollowObserver receives the follow
        // status.
        holder.fragment.streamSettings.fetchFollowStatus(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new FollowObserver(holder));
    }
}
