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

import app.network.ApiService;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import paging.MediaPage;
import paging.MediaPageFactory;
import repository.MediaHelperData;
import retrofit2.Call;
import ui.search.MediaStreamActions;
import util.DrawableUtil;

/**
 * A cast member (the Cast under the "cast" extra): photo and name, and the titles they play in,
 * page by page from the backend's filmography.
 */
public class CastDetailsActivity extends AppCompatActivity {
    public ApiService api;
    public AdsManager settingsManager;
    public MediaHelperData mediaRepository;
    public ConfigHolder authManager;
    public PlayerSettings tokenManager;
    public Cast cast;
    public final MediaStreamActions filmographyAdapter = new MediaStreamActions();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_details);
        cast = getIntent().getParcelableExtra("cast");
        ((TextView) findViewById(R.id.cast_name)).setText(cast.getName());
        DrawableUtil.loadImage(this, (ImageView) findViewById(R.id.cast_image), cast.getProfilePath());
        RecyclerView filmography = findViewById(R.id.rv_filmography);
        filmography.setLayoutManager(new GridLayoutManager(this, 3));
        filmography.setAdapter(filmographyAdapter);
        String castId = String.valueOf(cast.getId());
        new LivePagedListBuilder<>(new MediaPageFactory(api, () -> settingsManager.getSettings().apiToken) {
            @Override
            protected Call<MediaPage> fetch(String code, int page) {
                return api.fetchFilmographieDetail(castId, code, page);
            }
        }, 12).build().observe(this, titles -> filmographyAdapter.setData(titles, this, settingsManager,
                mediaRepository, authManager, tokenManager, null));
    }
}
