/*
 * Opens the page given in the intent's "link" extra in a WebView set up to run the page's scripts
 * and play media without a tap, and destroys that WebView when the screen is destroyed.
 */
package com.pritania.ui.player.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pritania.R;

/**
 * Plays an embed link (the "link" extra) in a web view: the host's page with its own player.
 */
public class EmbedActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_embed);
        webView = findViewById(R.id.embed_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the embedded player start playing without waiting for a user tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Links the page opens stay in this view instead of going to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("link"));
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, which frees the page while the activity
        // is still being torn down.
        webView.destroy();
        super.onDestroy();
    }
}
