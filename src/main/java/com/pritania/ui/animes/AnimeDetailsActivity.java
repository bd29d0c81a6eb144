package com.pritania.ui.animes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.pritania.R;
import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;
import com.pritania.ui.viewmodels.AnimeViewModel;

import java.util.ArrayList;
import java.util.List;

import config.PlayerSettings;
import databinding.ActivityAnimeDetailsBinding;
import extractor.MediaQualityLoader;
import injection.AppInitializer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import listeners.AnimeFavoriteClickListener;
import managers.AdsManager;
import managers.ConfigHolder;
import repository.MediaHelperData;
import repository.StreamSettingsData;
import sources.EpisodeSource;
import util.DrawableUtil;

/**
 * Screen of one anime: loads it by the id of the Media under the "movie" extra and shows its
 * poster, title, genres and overview, its seasons in a spinner with the episodes of the chosen
 * season, and the favourite icon.
 */
public class AnimeDetailsActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public AdsManager settingsManager;
    public AdsManager appSettings;
    public AdsManager session;
    public ConfigHolder authManager;
    public StreamSettingsData streamSettings;
    public MediaHelperData repository;
    public PlayerSettings tokenManager;
    public SharedPreferences preferences;

    public ActivityAnimeDetailsBinding binding;
    public AnimeViewModel animeViewModel;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Media media;
    public Animes currentAnime;
    public boolean inFavorites;
    public boolean initialized;
    public MediaQualityLoader qualityLoader;
    public CastContext castContext;
    public MenuItem mediaRouteMenuItem;
    public IntroductoryOverlay introOverlay;
    public IntroductoryOverlay introductoryOverlay;
    public RewardedAd rewardedAd;
    public NativeAd adMobNativeAd;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public MediaView nativeAdMedia;
    public AdOptionsView adOptionsView;
    public IronSourceBannerLayout bannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injected managers are read below, so they are set before super.onCreate.
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anime_details);
        media = getIntent().getParcelableExtra("movie");
        animeViewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);
        animeViewModel.loadMedia(media.getId());
        animeViewModel.media.observe(this, this::onAnimeLoaded);
        initialized = true;
    }

    /**
     * Fills the screen with the loaded anime, lists its seasons and shows whether it is in the
     * account's favourites.
     */
    public void onAnimeLoaded(Media anime) {
        binding.loader.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);
        currentAnime = new Animes(anime.getId(), anime.getTmdbId(), anime.getName(), anime.getPosterPath());
        DrawableUtil.loadImage(this, binding.posterImage, anime.getPosterPath());
        binding.titleText.setText(anime.getName());
        binding.overviewText.setText(anime.getOverview());
        List<String> genres = new ArrayList<>();
        if (anime.getGenres() != null) {
            for (Genre genre : anime.getGenres()) {
                genres.add(genre.getName());
            }
        }
        binding.genresText.setText(String.join(", ", genres));

        // The seasons come as plain JSON objects; each becomes a season of the spinner.
        Gson gson = new Gson();
        List<EpisodeSource> seasons = new ArrayList<>();
        if (anime.getSeasons() != null) {
            for (Object season : anime.getSeasons()) {
                seasons.add(gson.fromJson(gson.toJsonTree(season), EpisodeSource.class));
            }
        }
        ArrayAdapter<EpisodeSource> seasonsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, seasons);
        seasonsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.seasonsSpinner.setAdapter(seasonsAdapter);

        // The account's favourites are asked only when they are kept on the server and someone
        // is signed in; the icon answers taps once it shows the anime's state.
        if (settingsManager.getSettings().getEnableServerWatchlist() == 1
                && tokenManager.getToken().getAccessToken() != null) {
            disposables.add(streamSettings.api.isAnimeFavorite(anime.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(reply -> {
                        inFavorites = reply.getStatus() == 1;
                        binding.favoriteIcon.setImageResource(inFavorites ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
                        binding.favoriteIcon.setOnClickListener(new AnimeFavoriteClickListener(this, anime));
                    }, error -> { }));
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
