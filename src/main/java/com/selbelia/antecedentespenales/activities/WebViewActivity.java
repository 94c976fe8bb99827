/*
 * Shows a web page in a WebView: the address comes from the url_consult extra of the starting
 * intent, JavaScript and zoom with on-screen controls are enabled, and the progress bar visible at
 * start is hidden when a page finishes loading.
 */
package com.selbelia.antecedentespenales.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.selbelia.antecedentespenales.R;

public class WebViewActivity extends AppCompatActivity {

    public String url;
    public WebView webView;
    public ProgressBar loadingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        loadingBar = findViewById(R.id.webview_loading_animation);
        loadingBar.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing; the value is passed to loadUrl
        // unchecked.
        url = intent.getStringExtra("url_consult");

        webView = findViewById(R.id.webview_consulta_wv);
        webView.getSettings().setJavaScriptEnabled(true);

        // Zoom settings
        webView.getSettings().setUseWideViewPort(true);
        // A wide viewport with overview mode lays the page out at its full width scaled to fit the
        // screen, which the zoom settings then let the user enlarge.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);

        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String webResourceRequest) {
                // Runs for every finished page, but nothing shows the bar again, so only the first
                // load is shown as loading.
                loadingBar.setVisibility(View.GONE);
            }
        });
    }

}
