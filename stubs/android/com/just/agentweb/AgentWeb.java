// Stand-in for the AgentWeb library (not served by a registry); see the class comment.
package com.just.agentweb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb (com.just.agentweb, not served by a registry): only the builder chain and
 * members the app calls. It puts a plain android WebView into the given parent, loads the page,
 * and swaps in the given error layout when the main page fails. The progress indicator is not drawn.
 */
public class AgentWeb {

    private final WebView webView;
    private final ViewGroup parent;
    private final int errorLayout;

    private AgentWeb(Builder b) {
        webView = new WebView(b.activity);
        parent = b.parent;
        errorLayout = b.errorLayout;
        parent.addView(webView, b.params);
        WebViewClient client = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        if (b.webChromeClient != null) {
            webView.setWebChromeClient(b.webChromeClient);
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Replaces the web view with the error layout, if one was given. */
    void showMainFrameError() {
        if (errorLayout > 0 && webView.getParent() == parent) {
            View error = LayoutInflater.from(parent.getContext()).inflate(errorLayout, parent, false);
            parent.removeView(webView);
            parent.addView(error);
        }
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return () -> {
            parent.removeView(webView);
            webView.destroy();
        };
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface WebLifeCycle {
        void onDestroy();
    }

    /** Every step of the real builder chain, in one class. */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private int errorLayout;
        private String url;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder useDefaultIndicator(int color, int height) {
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        /**
         * clickViewId is ignored, so a click on the error layout does nothing here, unlike
         * AgentWeb, where a click on the view with that id reloads the page.
         */
        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            AgentWeb agentWeb = new AgentWeb(this);
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
