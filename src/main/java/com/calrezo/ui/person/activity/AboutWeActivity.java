/*
 * Shows a single web page inside an embedded WebView, under a title header. onCreate inflates the
 * layout, binds the views with Butter Knife, turns on JavaScript, file access, zoom and DOM
 * storage, and starts loading the page. It then installs a client with two jobs. Links stay in
 * this WebView, except tel: links, which go to the system dialer. Each resource request is fetched
 * through App.client, and the WebView fetches it itself only when that fetch fails. initData does
 * nothing here.
 */
package com.calrezo.ui.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrezo.App;
import com.calrezo.R;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.view.TitleWidget;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：关于我们
 */

public class AboutWeActivity extends BaseActivity {


    @BindView(R.id.about_top_title)
    TitleWidget aboutTopTitle;
    @BindView(R.id.about_web)
    WebView aboutWeb;

    @Override
    protected void initData() {


    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_person_about);

        // This must follow setContentView, because binding looks the ids up in the inflated
        // layout. Until then aboutTopTitle and aboutWeb are null.
        ButterKnife.bind(this);

        aboutTopTitle.setTitle("关于我们");

        WebSettings settings = aboutWeb.getSettings();
        //设置支持Javascript脚本
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        aboutWeb.loadUrl("https://www.shop.example/wap/tmpl/mp_article_show.html?article_id=1");

        //保证内置webview不打开浏览器
        aboutWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The test matches "tel:" anywhere in the URL, not only as its scheme. Only URLs
                // without it stay in the WebView.
                if (url.indexOf("tel:") < 0) {
                    // Loading the link into the same view keeps navigation inside the app instead
                    // of handing it to an outside browser.
                    view.loadUrl(url);
                } else {
                    //激活系统的dialer
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    // Returning true tells the WebView the URL is handled, so the current page
                    // stays on screen while the dialer opens.
                    return true;
                }
                return false;
            }

            // Each page request goes through the app's client, to the server address as every
            // other request (the String form: minSdk 16 has no WebResourceRequest).
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                try {
                    // execute() blocks until the reply arrives. That is acceptable here because
                    // the WebView calls shouldInterceptRequest off the main thread.
                    Response reply = App.client(view.getContext()).newCall(new Request.Builder().url(url).build()).execute();
                    // contentType() is null when the reply has no Content-Type header. In that
                    // case both the MIME type and the encoding go to the WebView as null.
                    MediaType type = reply.body().contentType();
                    // Example: for "text/html; charset=utf-8" this passes "text/html" and "UTF-8".
                    // The body's byte stream is handed to the WebView to read.
                    return new WebResourceResponse(type == null ? null : type.type() + "/" + type.subtype(),
                            type == null || type.charset() == null ? null : type.charset().name(), reply.body().byteStream());
                } catch (IOException | IllegalArgumentException notFetched) {
                    // not http(s), or unreachable: the WebView loads it itself
                    return null;
                }
            }
        });

    }
}
