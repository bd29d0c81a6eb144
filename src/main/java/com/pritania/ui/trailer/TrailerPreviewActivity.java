/*
 * Builds a trailer screen from the Media passed to it. onCreate fills the title, overview and
 * backdrop views and makes the close button finish the activity. It then loads the trailer URL
 * into a JavaScript-enabled WebView, which onDestroy releases.
 */
package com.pritania.ui.trailer;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pritania.R;
import com.pritania.data.local.entity.Media;

import util.DrawableUtil;

/**
 * A title's trailer (the Media under the "movie" extra): its backdrop, title and overview, with
 * the trailer's page, a link of the backend's host, playing in a web view.
 */
public class TrailerPreviewActivity extends AppCompatActivity {
    public Media media;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trailer_preview);
        media = getIntent().getParcelableExtra("movie");
        // A null title falls back to the name; if the name is also null, the label shows empty
        // text.
        String title = media.getTitle() != null ? media.getTitle() : media.getName();
        ((TextView) findViewById(R.id.trailer_title)).setText(title);
        ((TextView) findViewById(R.id.trailer_overview)).setText(media.getOverview());
        DrawableUtil.loadImage(this, (ImageView) findViewById(R.id.trailer_backdrop), media.getBackdropPath());
        findViewById(R.id.bt_close).setOnClickListener(v -> finish());
        webView = findViewById(R.id.trailer_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // With no trailer URL the web view stays blank, while the text and backdrop still show.
        if (media.getTrailerUrl() != null) {
            webView.loadUrl(media.getTrailerUrl());
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy to free its renderer; webView is only
        // set in onCreate, so this relies on onCreate having finished.
        webView.destroy();
        super.onDestroy();
    }
}
