/*
 * Injects the api and settings, reads the Cast from the "cast" extra, and fills in the name and
 * photo. It then binds a three-column grid to a LivePagedListBuilder whose factory fetches the
 * filmography one page of twelve at a time. Each new paged list is pushed into the adapter while
 * the activity is alive.
 */
package com.pritania.ui.casts;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.LivePagedListBuilder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.model.credits.Cast;

import app.listeners.GenreAdapter;
import app.network.ApiService;
import injection.AppInitializer;
import managers.AdsManager;
import paging.MediaPage;
import paging.MediaPageFactory;
import retrofit2.Call;
import util.DrawableUtil;

/**
 * A cast member (the Cast under the "cast" extra): photo and name, and the titles they play in,
 * page by page from the backend's filmography, in the first commit's paged grid (GenreAdapter),
 * whose tapped title opens its details screen.
 */
public class CastDetailsActivity extends AppCompatActivity {
    public ApiService api;
    public AdsManager settingsManager;
    public Cast cast;
    public GenreAdapter filmographyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_details);
        // The activity needs this extra, because getName is read from it on the next line.
        cast = getIntent().getParcelableExtra("cast");
        ((TextView) findViewById(R.id.cast_name)).setText(cast.getName());
        DrawableUtil.loadImage(this, (ImageView) findViewById(R.id.cast_image), cast.getProfilePath());
        RecyclerView filmography = findViewById(R.id.rv_filmography);
        filmography.setLayoutManager(new GridLayoutManager(this, 3));
        filmographyAdapter = new GenreAdapter(this, 0);
        filmography.setAdapter(filmographyAdapter);
        // The id is turned into text once and captured by fetch, so every page asks for the same
        // cast member.
        String castId = String.valueOf(cast.getId());
        // The token is passed as a lambda, so it is read from the settings each time the factory
        // calls it, not once here.
        new LivePagedListBuilder<>(new MediaPageFactory(api, () -> settingsManager.getSettings().apiToken) {
            @Override
            protected Call<MediaPage> fetch(String code, int page) {
                return api.fetchFilmographieDetail(castId, code, page);
            }
        }, 12).build().observe(this, filmographyAdapter::submitList);
    }
}
