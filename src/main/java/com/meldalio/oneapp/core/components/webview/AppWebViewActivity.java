/*
 * Activity that shows a web page inside the app. It takes the URL and an optional title from
 * intent extras. setView configures the WebView and loads the URL. Its client keeps http and https
 * navigation inside the view and passes any other scheme to the presenter's openUrl. Back steps
 * through the page history before closing the activity, and onDestroy releases the WebView.
 */
package com.meldalio.oneapp.core.components.webview;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * Shows a web page inside the app. Web links stay in the page; other links (mail, phone, store)
 * open in the app that handles them.
 */
public class AppWebViewActivity extends BaseActivity<PlainScreenPresenter> {
    /**
     * Both extras are optional. Without a URL the page stays blank; without a title the activity
     * keeps its default title.
     */
    public static final String EXTRA_URL = "AppWebViewActivity.Url";
    public static final String EXTRA_TITLE = "AppWebViewActivity.Title";

    /**
     * Null until setView runs, which is why onBackPressed and onDestroy check it.
     */
    private WebView mWebView;

    @Override
    protected void initPresenter() {
        ((CoreComponent) ComponentContainer.get()).injectAppWebViewActivity(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    /**
     * Creating a WebView resets the app locale, so it is applied again.
     */
    @Override
    protected void webViewLocaleChanges() {
        // Reapplies the app locale after the WebView's creation has reset it.
        resetWebViewAppLocaleChanges();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.app_web_view);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        mWebView = findViewById(R.id.app_web_view);
        // JavaScript and DOM storage are both enabled, so pages that store data in the browser
        // work here.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the link; returning false lets it
                // load the link itself.
                return openOutside(request.getUrl());
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Only exact lower-case "http" and "https" stay in the view. For example, a "tel:" link or a
     * link with no scheme goes to mPresenter.openUrl as a full string, and the WebView loads
     * nothing.
     */
    private boolean openOutside(Uri url) {
        String scheme = url.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        mPresenter.openUrl(url.toString());
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, and closes the activity only when there is no earlier
        // page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources before the activity goes away. The null check covers an
        // activity that is destroyed before setView ran.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
