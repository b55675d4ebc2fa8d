package com.velrelio.qiqu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * The game page's web view. The page calls the app through the "android" interface
 * (android.callAndroid(json)); the app answers through the page's callJs(json).
 */
public class X5WebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Links and redirects stay in this view.
        setWebViewClient(new WebViewClient());
    }

    /**
     * Hands the JSON string to the page's callJs.
     */
    public void callJs(String json) {
        // quote turns the JSON into a JS string literal, so quotes or line breaks in it cannot end
        // the call early. The page receives a string to parse. The null callback drops the result.
        // evaluateJavascript has to run on the UI thread.
        evaluateJavascript("callJs(" + JSONObject.quote(json) + ")", null);
    }
}
