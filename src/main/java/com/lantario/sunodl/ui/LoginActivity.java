/*
 * Opens a sign-in page in a WebView with JavaScript, DOM storage and cookies enabled, so the
 * site's session lives inside the view. The Save button runs a script in the loaded page and hands
 * its result to LoginCallback together with the application context. Back steps through the page
 * history before leaving, and the view is destroyed with the activity.
 */
package com.lantario.sunodl.ui;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lantario.sunodl.R;

import unnamed.LoginCallback;
import unnamed.StringDecoder;
import unnamed.ThemeStyler;

/**
 * Sign-in page in a web view; "Save login" reads the page's token with a script and LoginCallback
 * stores it. The page address and the script are hidden like the app's other strings.
 */
public class LoginActivity extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button save = new Button(this);
        save.setText(R.string.login_save);
        // evaluateJavascript returns the script's result to LoginCallback on the main thread.
        save.setOnClickListener(v -> webView.evaluateJavascript(StringDecoder.decode("", ""),
                new LoginCallback(this, getApplicationContext())));
        root.addView(save);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps clicked links inside this view instead of opening an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        // Cookies must be accepted so the sign-in session stays in place for the page.
        CookieManager.getInstance().setAcceptCookie(true);
        // -1 is MATCH_PARENT. Height 0 with weight 1 gives the web view all the space under the
        // button.
        root.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        ThemeStyler.applyTheme(save);
        webView.loadUrl(StringDecoder.decode("", ""));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity so its resources are freed.
        webView.destroy();
        super.onDestroy();
    }
}
