/*
 * Reuses WebviewActivity's screen, hides its bottom navigation, and shows each page title the
 * WebView reports when the activity is launched with GET_WEB_TITLE set to true.
 */
package com.belveren.perrys.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.belveren.perrys.R;

public class NormalWebviewActivity extends WebviewActivity {

    public static final String GET_WEB_TITLE = "get_web_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.bottomNav).setVisibility(View.GONE);
        // The extra defaults to false; setWebChromeClient replaces any chrome client already set
        // on webView.
        if (getIntent().getBooleanExtra(GET_WEB_TITLE,false)){
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    setCustomTitle(title);
                }
            });
        }
    }
}
