package com.pritania.ui.player.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pritania.R;

import java.net.URI;

import util.AppSettings;

/**
 * Plays an embed link (the "link" extra) in a web view: the host's page with its own player. A
 * link of the backend's data without a host is on the app's backend.
 */
public class EmbedActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_embed);
        webView = findViewById(R.id.embed_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Links the page opens stay in this view instead of going to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(URI.create(AppSettings.baseUrl).resolve(getIntent().getStringExtra("link")).toString());
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
