package com.calrezo;

import android.app.Application;
import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: keeps the context for the one-argument forms of ToastUtil and gives
 * OkHttpUtils, Picasso and the about page's WebView one client. That client sends every request
 * to the back end named by the setting R.string.server_address, keeping the path and query of the
 * URL in the code.
 */
public class App extends Application {

    private static Context context;
    private static OkHttpClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        OkHttpUtils.initClient(client(this));
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this)
                    .downloader(new OkHttp3Downloader(client(this))).build());
        } catch (IllegalStateException alreadySet) {
            // One Picasso per process; it already uses this client.
        }
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkHttpClient client(Context context) {
        if (client == null) {
            final HttpUrl server = HttpUrl.parse(context.getString(R.string.server_address));
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder().scheme(server.scheme())
                            .host(server.host()).port(server.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            }).build();
        }
        return client;
    }
}
