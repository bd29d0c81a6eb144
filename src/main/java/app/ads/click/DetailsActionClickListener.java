/*
 * Handles two click actions on the anime details screen, chosen by the action code given at
 * construction. Code 0 builds and shows a report dialog for the media and wires its close and
 * submit buttons to dialog listeners. Any other code toggles the title's watchlist membership,
 * either on the server or locally. The toggle reads the activity's settings, favourites flag,
 * watchlist and view model, and changes the favourite icon at once rather than waiting for the
 * background work to finish.
 */
package app.ads.click;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pritania.R;
import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.viewmodels.AnimeViewModel;

import java.util.Objects;

import app.events.WatchlistAddAction;
import app.tasks.WatchlistRemoveAction;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.disposables.CompositeDisposable;
import logging.Logger;
import repository.StreamSettingsData;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import util.DrawableUtil;

public final class DetailsActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the report dialog, and every other value toggles the
     * watchlist.
     */
    private final int action;
    private final AnimeDetailsActivity activity;
    private final Media media;

    public DetailsActionClickListener(AnimeDetailsActivity activity, Media media, int action) {
        this.action = action;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = activity;
                Media media = this.media;
                int i = AnimeDetailsActivity.REQUEST_CODE;
                // A null activity throws NullPointerException here, before any dialog is built.
                Objects.requireNonNull(animeDetailsActivity);
                String title = media.getTitle();
                String image = media.getImage();
                // The dialog is not cancelable, so the back key and outside taps leave it open and
                // the close button is the way out.
                final Dialog dialog = DialogFactory.createDialog(animeDetailsActivity, 1, R.layout.dialog_report, false);
                // A ColorDrawable of 0 is fully transparent, so only the layout's own background
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // The params start as a copy of the current window attributes, so only gravity,
                // width and height differ when they are applied after show().
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                EditText editText = (EditText) dialog.findViewById(R.id.et_post);
                TextView textView = (TextView) dialog.findViewById(R.id.movietitle);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.image_movie_poster);
                textView.setText(title);
                DrawableUtil.loadImage(animeDetailsActivity, imageView, image);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 0));
                // The submit listener receives the text field, the title and the dialog itself.
                dialog.findViewById(R.id.view_report).setOnClickListener(new RewardDialogClickListener(animeDetailsActivity, editText, title, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            default:
                final AnimeDetailsActivity activity = this.activity;
                final Media media2 = this.media;
                // The server watchlist setting 1 keeps favourites on the server through streamSettings, and other
                // values use the local watchlist through the view model.
                if (activity.settingsManager.getSettings().getEnableServerWatchlist() == 1) {
                    if (activity.inFavorites) {
                        // Removal runs on the io scheduler, and its result reaches
                        // WatchlistRemovedObserver on the main thread.
                        activity.streamSettings.removeFavorite(media2.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .cache()
                                .subscribe(new WatchlistRemovedObserver(activity));

                        // The flag and icon flip before the server answers, so the next click
                        // takes the other branch even while the request is still running.
                        activity.inFavorites = false;
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        StreamSettingsData streamSettings = activity.streamSettings;
                        String id = media2.getId();
                        // Adding goes through the api object inside streamSettings, while removal
                        // calls streamSettings itself.
                        streamSettings.api.addAnimeToFavorites(id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .cache()
                                .subscribe(new WatchlistAddedObserver(activity));

                        activity.inFavorites = true;
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // This branch decides by membership of currentAnime, not by the inFavorites
                    // flag or the media field. The anime id must parse as an int, or parseInt
                    // throws NumberFormatException.
                    Animes currentAnime2 = activity.currentAnime;
                    if (activity.watchlist.isInWatchlist(Integer.parseInt(currentAnime2.getId()))) {
                        Logger.log("Removed From Watchlist");
                        AnimeViewModel animeViewModel = activity.animeViewModel;
                        Objects.requireNonNull(animeViewModel);
                        Logger.log("Anime Removed From Watchlist");
                        CompositeDisposable disposables = animeViewModel.disposables;
                        WatchlistRemoveAction removeAction = new WatchlistRemoveAction(animeViewModel, currentAnime2);
                        // The action runs once on the io scheduler. Its subscription goes into the
                        // view model's disposables, so it can be disposed together with them.
                        disposables.add(new CompletableFromAction(removeAction).subscribeOn(Schedulers.io()).subscribe());
                        // The icon and toast change at once, without waiting for the background
                        // removal to complete.
                        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(activity, "Removed: " + currentAnime2.getTitle(), Toast.LENGTH_SHORT).show();
                    } else {
                        Logger.log("Added To Watchlist");
                        AnimeViewModel animeViewModel = activity.animeViewModel;
                        Objects.requireNonNull(animeViewModel);
                        Logger.log("Anime Added To Watchlist");
                        CompositeDisposable disposables = animeViewModel.disposables;
                        WatchlistAddAction addAction = new WatchlistAddAction(animeViewModel, currentAnime2);
                        // Addition mirrors removal: one background run, tracked in the same
                        // CompositeDisposable.
                        disposables.add(new CompletableFromAction(addAction).subscribeOn(Schedulers.io()).subscribe());
                        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(activity, "Added: " + currentAnime2.getTitle(), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
        }
    }
}
